/*
 * Click action that logs an analytics event describing the current MFA step and then opens the
 * device's email app. Tracking runs first, so the event is recorded even if starting the activity
 * throws.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import android.content.Context
import android.content.Intent
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.track

internal class OpenEmailAppAction(private val viewModel: LinkItemMfaViewModel, private val context: Context) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            // The properties repeat those logged when a new code is sent.
            trackEventManager.analytics.track(
                event = UserActionEvent.CHECK_YOUR_EMAIL_CLICKED,
                properties = mapOf(
                    "mfaType" to state.mfaType,
                    "mfaMessage" to resolvedMessage,
                    "mfaLabel" to mfaLabel,
                    "context" to mfaData.context
                )
            )
        }
        val emailAppIntent =
            Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_APP_EMAIL)
                // A new task is needed because the stored context need not be an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        context.startActivity(emailAppIntent)
    }

}
