/*
 * Wraps a lambda as a LiveData Observer whose equality follows the wrapped function.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters around the same function are equal, so removeObserver with a new wrapper finds
     * the registered one.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode() = function.hashCode()
}
