/*
 * Shows the login help sheet with two full-width outlined buttons, one for recovering a username
 * and one for resetting a password. Each tap logs a user-action event carrying the target URL from
 * state.urls. It then opens that URL through the state's custom-tab launcher and dismisses the
 * sheet. The sheet itself logs a LOGIN_HELP screen view.
 */
package com.belsaro.ui.features.connection.authentication.login.bottomsheets.loginhelp

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belsaro.R
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.ui.components.ActionButton
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.bottomsheet.BottomSheet
import com.belsaro.analytics.dispatch

@Composable
internal fun LoginHelpBottomSheet(
    state: LoginHelpState,
    trackOriginScreen: () -> Unit,
) {
    BottomSheet(
        state = state,
        title = stringResource(R.string.arg_login_reset_password_dialog_title),
        extra = R.drawable.arg_ic_login_help,
        trackBottomSheet = {
            state.screenEventManager.analytics.dispatch(
                event = ScreenViewEvent.LOGIN_HELP,
                eventMap = mapOf(),
            )
        },
        trackOriginScreen = trackOriginScreen,
    ) {
        ActionButton(
            text = stringResource(R.string.arg_login_reset_password_dialog_action_reset_username),
            colors = ButtonColors.OUTLINED,
            size = ButtonSize.LARGE,
            fillMaxWidth = true,
        ) {
            // urls is lateinit, so this read throws UninitializedPropertyAccessException if it was
            // never assigned before the tap.
            val redirectUrl = state.urls.recoverUsernameUrl

            // The event map has one entry, redirectUrl, holding the URL about to be opened.
            state.trackEventManager.analytics.dispatch(
                event = UserActionEvent.RECOVER_USERNAME_CLICKED,
                eventMap = mapOf(
                    "redirectUrl" to redirectUrl,
                ),
            )

            state.browser.open(url = state.urls.recoverUsernameUrl)
            state.dismiss()
        }

        // Placed 12dp below the username button.
        ActionButton(
            modifier = Modifier.padding(top = 12.dp),
            text = stringResource(R.string.arg_login_reset_password_dialog_action_reset_password),
            colors = ButtonColors.OUTLINED,
            size = ButtonSize.LARGE,
            fillMaxWidth = true,
        ) {
            val redirectUrl = state.urls.resetPasswordUrl

            state.trackEventManager.analytics.dispatch(
                event = UserActionEvent.RESET_PASSWORD_CLICKED,
                eventMap = mapOf(
                    "redirectUrl" to redirectUrl,
                ),
            )
            // Only the reset-password path also sends a plain-text UI event on the separate
            // uiEventsDispatcher, alongside the analytics event.
            state.trackEventManager.uiEventsDispatcher.dispatch(event = "login - reset password clicked")

            state.browser.open(url = state.urls.resetPasswordUrl)
            state.dismiss()
        }
    }
}
