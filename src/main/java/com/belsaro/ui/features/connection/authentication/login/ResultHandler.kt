/*
 * Forwards error events to the fragment's binding, treated as an ErrorHandler, with network errors
 * allowed.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.ui.global.ErrorHandler
import com.belsaro.ui.utils.Event

internal class ResultHandler(private val fragment: UserVerificationFragment) : (Event<Throwable?>) -> Unit {
    /**
     * Throws ClassCastException if the binding value is not an ErrorHandler.
     */
    override fun invoke(it: Event<Throwable?>) =
        (fragment.binding.value as ErrorHandler).handleErrorEvent(
            it,
            allowNetworkError = true
        )
}
