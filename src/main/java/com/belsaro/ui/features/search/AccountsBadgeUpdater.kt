/*
 * Picks the connections badge for the navigation bar from the linked accounts it receives. The
 * badge is hidden when the list is empty. Each item is resolved to a ConnectionStatus, taking into
 * account whether its data partner's link item is enabled in the fragment's app state. The first
 * matching status below then decides the badge's state.
 */
package com.belsaro.ui.features.search

import android.view.View
import com.belsaro.ui.components.ActionRequiredState
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BadgeState
import com.belsaro.ui.components.CountState
import com.belsaro.ui.components.InProgressState
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.model.ConnectionStatus

internal class AccountsBadgeUpdater(
    private val navigationBar: BelsaroNavigationBar,
    private val fragment: SearchFragment
) : (List<SearchItem>) -> Unit {
    override fun invoke(accounts: List<SearchItem>) {
        val appState = fragment.appState
        val connectionsBadge = navigationBar.connectionsBadge
        val linkedAccounts = accounts
        // An empty list hides the badge, but the state below is still set, as CountState(0).
        connectionsBadge.visibility = if (linkedAccounts.isNotEmpty()) View.VISIBLE else View.GONE
        val connectionStatuses = linkedAccounts.map { item ->
            ConnectionStatus.resolveStatus(item, PayDistributionUtils.isLinkItemEnabled(appState, item.dataPartner))
        }
        // Priority goes ACTION_REQUIRED, then IN_PROGRESS, then the count. For example, three
        // accounts with one IN_PROGRESS and none ACTION_REQUIRED give InProgressState. If all
        // three resolve otherwise, they give CountState(3).
        val accountsBadge: BadgeState = when {
            connectionStatuses.contains(ConnectionStatus.ACTION_REQUIRED) -> ActionRequiredState.INSTANCE
            connectionStatuses.contains(ConnectionStatus.IN_PROGRESS) -> InProgressState.INSTANCE
            else -> CountState(linkedAccounts.size)
        }
        connectionsBadge.state = accountsBadge
    }
}
