/*
 * Turns a button state and a callback into a no-argument call that passes on that button's action.
 */
package com.belsaro.ui.features.connection.error

import com.belsaro.ui.utils.NavAction

class ErrorActionAdapter (
    val onAction: (ErrorState) -> Unit,
    val event: LinkItemErrorButtonState
) : () -> Unit {
    override operator fun invoke() = onAction(event.action)
}
