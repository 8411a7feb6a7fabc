/*
 * Submit handler for the new-password screen. It tracks a submission event, copies the typed
 * password into appState.sessionToken, builds a UserActionRequest from the same value, and submits
 * it through the activity-scoped GlobalViewModel under the account id and the newPasswordItem id.
 * It then hides the keyboard and slides to the connecting screen. A missing account id throws
 * after the event is tracked and the token stored, but before anything is submitted or any
 * navigation happens.
 */
package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.data.network.requests.UserActionRequest
import com.belsaro.ui.LinkItemNavigator
import com.belsaro.ui.features.connection.connecting.ConnectingCancelled

internal class SubmitNewPasswordAction(
    private val fragment: NewPasswordFragment
) : () -> Unit {
    override fun invoke() {
        with (fragment) {
            viewModel.trackEventManager.tracker.track(
                UserActionEvent.NEW_PASSWORD_SUBMITTED,
                emptyMap()
            )

            viewModel.appState.sessionToken = viewModel.passwordFlow.value

            val request = UserActionRequest(
                newPassword = viewModel.passwordFlow.value
            )

            // authenticationResponse is nullable, and a null response or a null accountId both end
            // here with IllegalStateException.
            val accountId = viewModel.authenticationResponse?.accountId ?: throw IllegalStateException("Account ID is required user action submit")

            accountModel.submitUserAction(accountId, viewModel.newPasswordItem.id, request)

            // view is null once the fragment's view is destroyed; the safe call then skips hiding
            // the keyboard instead of failing.
            view?.hideKeyboard()

            LinkItemNavigator.navigateSlideHorizontal(
                navController = findNavController(),
                destinationId = R.id.linkItemConnectingFragment,
                bundleOf(
                    "LinkItemConnectingConfig" to ConnectingCancelled.INSTANCE
                )
            )
        }
    }
}
