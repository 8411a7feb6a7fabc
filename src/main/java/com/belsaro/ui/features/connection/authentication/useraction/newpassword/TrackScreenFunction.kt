/*
 * Non-suspending function-object form of the NEW_PASSWORD screen-view tracking; the error message
 * is read at each invoke, so every call sends the value current at that moment.
 */
package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.data.network.responses.errorMessage
import com.belsaro.analytics.tracker

internal class TrackScreenFunction(
    private val receiver: NewPasswordViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.screenEventManager.tracker.track(
            ScreenViewEvent.NEW_PASSWORD,
            mapOf("errorMessage" to receiver.newPasswordData.errorMessage())
        )
    }
}
