/*
 * Wraps a function as a LiveData observer that forwards every value. It counts as equal to any
 * observer that is also a FunctionAdapter with an equal delegate, so it also matches a
 * FunctionObserver around the same function.
 */
package com.belsaro.ui.features.forms

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter(private val function: Function1<@ParameterName(name = "t") Any?, Unit>) : Observer<Any?>, FunctionAdapter {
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
