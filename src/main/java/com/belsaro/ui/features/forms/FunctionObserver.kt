/*
 * Adapts a Kotlin function into a LiveData observer that passes each new value on. Equality and
 * hashing go by the wrapped function, so two adapters around the same function match.
 */
package com.belsaro.ui.features.forms

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<@ParameterName(name = "t") Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        this.function.invoke(t)
    }

    override fun getFunctionDelegate() = this.function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
