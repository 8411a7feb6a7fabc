/*
 * For each DataPartnerAccount received, asks the fragment's payment view model to rebuild its UI
 * state. It passes that account's data partner, the selected code from the account state, and the
 * destination account, action base, result map and config from the global state.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.ui.global.models.DataPartnerAccount

internal class PayDistributionSuccessStateCollector(
    private val fragment: PayDistributionSuccessFragment
) : Function1<DataPartnerAccount, Unit> {
    override fun invoke(uiState: DataPartnerAccount) {
        // resultMap.value!! throws NullPointerException when the map is empty, so it must hold a
        // value before any account arrives. The destination account's current value is passed as
        // it is, even if null.
        fragment.paymentViewModel.updateUiState(
            forUser = uiState.dataPartner,
            forPartner = fragment.accountState.selectedCode,
            forDestinationAccount = fragment.globalState.account.value,
            forActionBase = fragment.globalState.actionBase,
            forMetadata = fragment.globalState.resultMap.value!!,
            forConfig = fragment.globalState.config,
        )
    }
}
