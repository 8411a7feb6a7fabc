/*
 * Adapts an AccountStatusLambda to a LiveData Observer, passing every value straight to the
 * function. Observers that wrap the same function compare equal and hash alike.
 */
package com.belsaro.ui.features.common

import androidx.lifecycle.Observer
import com.belsaro.data.network.responses.AccountResponse
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataFunctionObserver(
    private val function: AccountStatusLambda,
) : Observer<AccountResponse?>, FunctionAdapter {

    /**
     * A null account is passed on to the function unchanged.
     */
    override fun onChanged(t: AccountResponse?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // This is equal only to another Observer that is also a FunctionAdapter with the same
        // function delegate; anything else is unequal.
        if (other is Observer<*>) {
            if (other is FunctionAdapter) {
                return function == other.functionDelegate
            }
            return false
        }
        return false
    }

    override fun hashCode() = function.hashCode()
}
