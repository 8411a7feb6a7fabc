/*
 * Wraps a Kotlin function as a LiveData Observer that passes each new value to it.
 */
package com.belsaro.ui.features.common.error

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: Function1<T?, kotlin.Unit>) :
    Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*>
        = function

    /**
     * Equality and hash follow the wrapped function, so two wrappers of the same function count as
     * the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: T) {
        function(value)
    }
}
