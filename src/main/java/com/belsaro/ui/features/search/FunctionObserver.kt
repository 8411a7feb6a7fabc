package com.belsaro.ui.features.search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Creates an observer from a function.
 *
 * Equality and hash follow the wrapped function, so two wrappers of one function count as the same
 * observer, and removeObserver with a fresh wrapper still matches.
 */
internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    override fun hashCode(): Int = function.hashCode()
}
