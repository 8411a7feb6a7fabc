/*
 * Lets a plain function serve as a LiveData Observer by forwarding each value to it. Equality and
 * hashing use the wrapped function, so any Observer FunctionAdapter whose delegate equals the same
 * function compares equal.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.getFunctionDelegate()

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
