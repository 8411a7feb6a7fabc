/*
 * Suspending helper that shows the error message from newPasswordData in a toast for five seconds;
 * with no message it returns without showing anything.
 */
package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import com.belsaro.ui.components.ToastState
import kotlin.time.Duration.Companion.seconds
import com.belsaro.data.network.responses.errorMessage

internal suspend fun timeoutCoroutine(
    viewModel: NewPasswordViewModel,
    timer: ToastState
) {
    val message = viewModel.newPasswordData.errorMessage() ?: return

    timer.showTemporarily(
        message = message,
        duration = 5.seconds
    )
}
