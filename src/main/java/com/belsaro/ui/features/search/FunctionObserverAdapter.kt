/*
 * Wraps a one-argument function as a LiveData Observer. Through FunctionAdapter it exposes that
 * function, and equals and hashCode compare only the wrapped function, so two adapters made from
 * the same function count as one observer.
 */
package com.belsaro.ui.features.search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * equals reads this value from the other adapter.
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false
    }

    override fun hashCode(): Int {
        // Matches equals, so equal adapters share a hash.
        return function.hashCode()
    }
}
