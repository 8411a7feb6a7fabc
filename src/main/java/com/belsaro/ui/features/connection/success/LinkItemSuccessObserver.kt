package com.belsaro.ui.features.connection.success

import com.belsaro.R
import com.belsaro.ui.global.models.DataPartnerAccount

/**
 * Observes the global UI state for a "selected item" and updates the success view model
 * with a UI representation state.
 */
internal class LinkItemSuccessObserver(private val fragment: LinkItemSuccessFragment) : Function1<DataPartnerAccount, Unit> {
    /**
     * The message resource is null, so the subtitle stays hidden; the title is formatted with the
     * data partner name.
     */
    override fun invoke(account: DataPartnerAccount) {
        fragment.successViewModel.resultLiveData.value =
            LinkItemSuccessUiState(
                linkItemName = account.dataPartner.name,
                titleTextResId = R.string.arg_success_account_connection_success_title,
                messageTextResId = null
            )
    }
}
