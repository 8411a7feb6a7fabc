/*
 * Records a tap on the connect button while it is disabled, sending the click event through the
 * fragment's analytics tracker.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.eventTracker

/**
 * Tracks when the connect button is clicked while disabled.
 */
internal class ConnectButtonDisabledAction(
    private val fragment: LinkItemLoginFragment,
) : () -> Unit {
    override fun invoke() {
        // SubmitLoginAction tracks this same event with enabled set to true, so this flag is what
        // tells the two cases apart.
        fragment.analytics.eventTracker.track(
            UserActionEvent.CONNECT_BUTTON_CLICKED,
            mapOf("enabled" to false)
        )
    }
}
