package com.belsaro.ui.features.search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Creates an observer from a function
internal class FunctionObserver<T>(
    private val function: (T?) -> Unit
) : Observer<T>, FunctionAdapter {

  override fun onChanged(t: T?) = function(t)

  override val functionDelegate: Function<*>
    get() = function

  /**
   * Equal to any observer wrapping the same function, so removeObserver with a fresh wrapper still
   * matches.
   */
  override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
  }

  override fun hashCode(): Int {
    return function.hashCode()
  }

}
