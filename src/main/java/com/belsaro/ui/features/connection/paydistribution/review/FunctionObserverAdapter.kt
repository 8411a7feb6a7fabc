/*
 * Adapts a plain function into a LiveData Observer that forwards every value to it.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverAdapter(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashCode follow the wrapped function. Any Observer that is also a
     * FunctionAdapter with an equal delegate counts as equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
}
