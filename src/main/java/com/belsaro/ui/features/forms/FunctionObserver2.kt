/*
 * Wraps a Kotlin function as a LiveData Observer and passes every emitted value to it.
 */
package com.belsaro.ui.features.forms

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver2(private val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality goes by the wrapped function, so two wrappers around the same function count as one
     * observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                function == other.functionDelegate

    /**
     * The hash comes from the function so that it agrees with equals.
     */
    override fun hashCode(): Int =
        function.hashCode()
}
