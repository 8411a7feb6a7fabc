/*
 * Shows the given error's text as a temporary toast for five seconds, and does nothing when
 * errorState is null.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.ui.components.ToastState
import com.belsaro.ui.global.ErrorState
import kotlin.time.Duration.Companion.seconds

internal class VerificationEffect(
    private val errorState: ErrorState?,
    private val toastState: ToastState
) {

    /**
     * Suspends for as long as showTemporarily does, so callers wait until the toast call returns.
     */
    suspend operator fun invoke() {
        errorState?.run {
            toastState.showTemporarily(
                message = text,
                duration = 5.seconds
            )
        }
    }
}
