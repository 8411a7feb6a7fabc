/*
 * Adapts a Kotlin function to an androidx Observer. Equality and hash follow the wrapped function,
 * so two adapters around the same function count as one observer.
 */
package com.belsaro.ui.features.connection.connected

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
  override fun onChanged(value: T) {
    function.invoke(value)
  }

  override fun getFunctionDelegate(): Function<*> = function

  override fun equals(other: Any?): Boolean =
    other is Observer<*> && other is FunctionAdapter &&
      function == other.getFunctionDelegate()

  override fun hashCode(): Int = function.hashCode()
}
