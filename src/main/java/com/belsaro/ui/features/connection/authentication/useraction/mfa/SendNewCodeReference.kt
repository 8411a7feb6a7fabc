/*
 * Handles a request for another code: it logs the click, clears app state, disables submit and
 * starts the MFA submission coroutine.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import androidx.lifecycle.viewModelScope
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.ui.features.connection.paydistribution.isLinkItemEnabled
import kotlinx.coroutines.launch
import com.belsaro.analytics.track

internal class SendNewCodeReference(private val viewModel: LinkItemMfaViewModel) : () -> Unit {
    override fun invoke() {
        val appState = viewModel.appState
        val selectedItem = appState.selectedItem.value
        // Throws a NullPointerException if there is no selected item or it has no data partner.
        val item = selectedItem?.dataPartner!!
        // The user token is sent only when isLinkItemEnabled allows it for this partner; otherwise
        // null is passed.
        val token = appState.userTokenOrNull.takeIf {
            isLinkItemEnabled(appState, item)
        }
        viewModel.trackEventManager.analytics.track(
            event = UserActionEvent.SEND_ANOTHER_CODE_CLICKED,
            properties = mapOf(
                "mfaType" to viewModel.state.mfaType,
                "mfaMessage" to viewModel.resolvedMessage,
                "mfaLabel" to viewModel.mfaLabel,
                "context" to viewModel.mfaData.context
            )
        )
        appState.reset()
        // Runs after tracking and reset, so a missing account ID throws after both have happened.
        val accountId = checkNotNull(viewModel.account.accountId) { "Account ID is required for MFA submit" }
        // Submit stays disabled from this point while the coroutine runs.
        viewModel.submitEnabled.value = false
        // viewModelScope cancels the coroutine when the view model is cleared.
        viewModel.viewModelScope.launch {
            com.belsaro.ui.features.connection.authentication.useraction.mfa.SubmitMfaCoroutine(viewModel, token, accountId)()
        }
    }

}
