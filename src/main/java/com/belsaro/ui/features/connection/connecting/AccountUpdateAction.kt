package com.belsaro.ui.features.connection.connecting

import com.belsaro.ui.features.common.ChangeResult

// Publishes the updated account to the shared view model and moves on to the next screen.
internal class AccountUpdateAction(
    private val fragment: LinkItemConnectingFragment,
    private val result: ChangeResult,
) : Function0<Unit> {
        override fun invoke() {
            // Status and details are set before navigating, so the next screen already sees the
            // new account.
            fragment.sharedViewModel.statusLiveData.value = result.account
            fragment.sharedViewModel.detailsLiveData.value = result.account.accountId
            fragment.navigateToNextScreen()
        }
}
