/*
 * Pairs the data partner of the selected link item with the account from the result, and puts that
 * pair into the shared view model's accountList, keyed by partnerId. It then picks one of three
 * screens and navigates to it with a horizontal slide. The list is only touched after the link
 * item check passes.
 */
package com.belsaro.ui.features.connection.connecting

import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.data.network.responses.PayDistributionStatus
import com.belsaro.ui.LinkItemNavigator
import com.belsaro.ui.features.common.ChangeResult
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils

// Stores the connected account for the selected link item and navigates to the matching success screen.
internal class ConnectionSuccessNavigation(
    private val fragment: LinkItemConnectingFragment,
    private val result: ChangeResult,
) : Function0<Unit> {
        override fun invoke() {
            val account = result.account
            // A missing selected item and a null dataPartner both lead to this exception, before
            // the list is changed.
            val linkItem = fragment.sharedViewModel.selectedItem.value?.dataPartner ?: throw IllegalStateException("Link item is required for `LinkItemConnectingFragment`")
            val appState = fragment.sharedViewModel
            val connectedAccount = linkItem to account
            // Replace an existing entry for the same partner, otherwise append
            val existingIndex = appState.accountList.indexOfFirst { it.first.partnerId == linkItem.partnerId }
            // indexOfFirst gives -1 when no entry matches; with duplicate partnerIds only the
            // first match is overwritten.
            if (existingIndex == -1) {
                appState.accountList.add(connectedAccount)
            } else {
                appState.accountList[existingIndex] = connectedAccount
            }
            val navTarget =
                when {
                    // An enabled primary status takes precedence over the pay distribution check;
                    // a null primaryStatus counts as not enabled.
                    appState.primaryStatus?.enabled == true ->
                        R.id.userProfileFragment
                    // With a null payDistribution the status is null, which is not IDLE, so an
                    // enabled link item with no pay distribution still goes to the pay
                    // distribution success screen.
                    PayDistributionUtils.isLinkItemEnabled(appState, linkItem) &&
                        account.payDistribution?.status != PayDistributionStatus.IDLE ->
                        R.id.payDistributionSuccessFragment
                    else ->
                        R.id.linkItemSuccessFragment
                }
            // No arguments are passed to the destination.
            LinkItemNavigator.navigateSlideHorizontal(fragment.findNavController(), navTarget, null)
        }
}
