/*
 * Wraps a Kotlin function as a LiveData observer whose equality follows the wrapped function.
 */
package com.belsaro.ui.features.connection.connecting

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override operator fun equals(other: Any?): Boolean {
        // Two wrappers around the same function compare equal, and hashCode matches that rule.
        return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
