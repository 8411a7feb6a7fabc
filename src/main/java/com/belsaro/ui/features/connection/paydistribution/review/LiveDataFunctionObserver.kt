/*
 * Adapts a Kotlin function into a LiveData Observer that passes each value to it. Equality and
 * hash code follow the wrapped function, so two wrappers around one function compare equal.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Only objects that are both Observer and FunctionAdapter can match; anything else is
        // unequal.
        val flag = if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }
        return flag
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
