/*
 * Adapts a plain function into a LiveData Observer. Equality and hashing follow the wrapped
 * function, so two adapters around one function compare as equal.
 */
package com.belsaro.ui.features.connection.success

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ConnectionMapping(
    val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*>
        = function

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter matches when it delegates to the same
        // function, not only a ConnectionMapping.
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
