/*
 * Builds an account request from the MFA view model's account, credentials and selected item, then
 * submits it with the entered code. Failures go to the view model's uiEvents, where the fragment
 * shows them.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import com.belsaro.data.network.requests.AccountRequest
import com.belsaro.ui.features.connection.authentication.login.ErrorPoster
import com.belsaro.data.repositories.submitMfa
import kotlin.coroutines.cancellation.CancellationException

internal class SubmitMfaCoroutine(
    private val viewModel: MfaViewModel,
    private val accountId: String?,
    private val mfaCode: String
) {

    suspend operator fun invoke() {
        try {
            val employerId = viewModel.account.user
            // Missing in-memory credentials become an empty map rather than null.
            val ddsConfig = viewModel.state.inMemoryCredentials ?: emptyMap()
            // If there is no selected item or it has no data partner, the !! throws here, and the
            // catch below posts that error.
            val dataPartnerId = viewModel.appState.selectedItem.value?.dataPartner!!.partnerId
            val accountMfa = AccountRequest(employerId, ddsConfig, dataPartnerId, accountId, null, viewModel.account.flowId)
            viewModel.accountRepository.submitMfa(accountMfa, mfaCode)
        } catch (ce: CancellationException) {
            throw ce
        } catch (th: Throwable) {
            ErrorPoster.postError(th, viewModel.uiEvents)
        }
    }
}
