/*
 * Turns a button state and a retry callback into a no-argument call that passes on that button's
 * action.
 */
package com.belsaro.ui.features.connection.error

import com.belsaro.ui.utils.NavAction

class ErrorRetryAdapter (
    val onRetry: (ErrorState) -> Unit,
    val event: LinkItemErrorButtonState
) : () -> Unit {
    override operator fun invoke() = onRetry(event.action)
}
