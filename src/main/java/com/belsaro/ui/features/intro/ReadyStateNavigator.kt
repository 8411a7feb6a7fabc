/*
 * Once combinedResult is true, launches a coroutine that runs connectionRunner and starts the
 * configured link. It then picks the next intro state from the accounts and the link response, and
 * publishes that state on the given MediatorLiveData. Failures are posted to statusLiveData
 * through ErrorPoster.
 */
package com.belsaro.ui.features.intro

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.belsaro.ui.features.connection.authentication.login.ErrorPoster
import kotlinx.coroutines.launch
import com.belsaro.data.network.responses.active

internal class ReadyStateNavigator(
    private val viewModel: IntroLoadingViewModel,
    private val result: MediatorLiveData<IntroStateBase>
) : () -> Unit {
    override fun invoke() {
        // A false or null combinedResult does nothing; IntroReadinessCheck is what sets it to
        // true.
        if (viewModel.combinedResult.value == true) {
            viewModel.viewModelScope.launch {
                try {
                    viewModel.connectionRunner.execute()

                    val linkStatus = IntroLoadingViewModel.startLink(
                        viewModel,
                        viewModel.config.linkId
                    )

                    // Existing accounts finish the intro; otherwise the scannerless flag picks the next state.
                    val state: IntroStateBase
                    val empty = viewModel.appState.accountList.isEmpty()
                    if (!empty) {
                        state = IntroDoneState.INSTANCE
                    } else if ((viewModel.config.linkResponse?.body?.scannerlessFlow?.enabled ?: true) &&
                        viewModel.appState.primaryStatus?.active == true
                    ) {
                        // Reached when there are no accounts, the scannerless flag is enabled or
                        // missing, and the primary status is active.
                        state = DeepLinkResume
                    } else if (viewModel.config.linkResponse?.body?.scannerlessFlow?.enabled ?: true) {
                        // Scannerless is enabled or missing, but the primary status is not active.
                        state = IntroLoadingState.INSTANCE
                    } else {
                        // Only when scannerlessFlow.enabled is explicitly false and no accounts
                        // exist.
                        state = IntroDoneState.INSTANCE
                    }

                    viewModel.sessionStarted = state is IntroLoadingState

                    // uiState is updated before result is set, so observers of result already see
                    // the new link status.
                    viewModel.appState.uiState = linkStatus
                    this@ReadyStateNavigator.result.value = state

                } catch (e: Throwable) {

                    ErrorPoster.postError(e, viewModel.statusLiveData)

                }
            }
        }
    }
}
