/*
 * Adapts a function into a LiveData Observer, passing each changed value, null included, straight
 * to that function.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(type: Any?) {
        function.invoke(type)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality compares only the wrapped functions, so two observers around the same function
     * count as one.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * Hashes by the function, so it matches equals.
     */
    override fun hashCode() = function.hashCode()
}
