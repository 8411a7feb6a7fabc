/*
 * Forwards each value it receives to the wrapped function. Because it also implements
 * FunctionAdapter, two wrappers around the same function compare equal and share a hash code.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a function to a LiveData Observer
class FunctionObserver(val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(o: Any?) = function(o)

    override fun getFunctionDelegate() = function

    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()
}
