/*
 * Suspending helper that records a NEW_PASSWORD screen-view event with the current error message
 * attached; unlike timeoutCoroutine, it still tracks when the message is null.
 */
package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.data.network.responses.errorMessage
import com.belsaro.analytics.tracker

internal suspend fun trackErrorCoroutine(
    viewModel: NewPasswordViewModel
) {
    val errorMessage = viewModel.newPasswordData.errorMessage()
    viewModel.screenEventManager.tracker.track(
        ScreenViewEvent.NEW_PASSWORD,
        mapOf("errorMessage" to errorMessage)
    )
}
