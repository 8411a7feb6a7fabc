/*
 * Observes the success screen state: it renders the state first, then logs exactly one analytics
 * event. When partialError is present it sends pdPartialSuccess, otherwise pdSuccess(true).
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.common.extensions.resolveText

internal class PartialSuccessObserver(
    private val successFragment: PayDistributionSuccessFragment,
) : (PayDistributionSuccessUiState) -> Unit {
    override fun invoke(state: PayDistributionSuccessUiState) {
        successFragment.renderState(state)
        // The account may be null; the safe calls then pass a null status and error code.
        val account = successFragment.getGlobalState().accountState.value
        if (state.partialError != null) {
            successFragment.analyticsTracker.value.pdPartialSuccess(
                payDistributionStatus = account?.suggested?.status?.string,
                payDistributionErrorCode = account?.suggested?.errorCode,
                errorTitle = successFragment.requireContext().resolveText(state.partialError.successTitle),
                errorMessage = state.partialError.failureReason,
                cardsPdSuccess = state.partialError.isCardsPdSuccess,
            )
        } else {
            successFragment.analyticsTracker.value.pdSuccess(true)
        }
    }
}
