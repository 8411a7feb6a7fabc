package com.belsaro.ui.features.search.linkitemdisabled

import com.belsaro.R
import com.belsaro.data.network.responses.Account
import com.belsaro.ui.features.common.AlternateLinkItemViewModel
import com.belsaro.ui.global.models.Resource

/**
 * Loads the alternate item for the given account id, looks for an account of that item and
 * publishes the button title together with the item and the account found.
 */
internal class AlternateItemLoader(private val viewModel: LinkItemDisabledViewModel, private val accountId: String, private val uiState: AlternateLinkItemViewModel) {
    suspend operator fun invoke() {
        val (linkItem, connections) = viewModel.itemLoader.findConnectionById(accountId)
        // This is null when no connection has the item's data partner id.
        val connection = connections.find { it.linkItemId == linkItem.dataPartner.partnerId }

        // A missing formLinkItemId is matched as an empty string. A null connection counts as not
        // linked, which selects the login title.
        val hasLinkedToAlternateItem = connection?.isLinkedTo(
            listOf(viewModel.appState.config.response?.internal?.forms?.formLinkItemId ?: "", viewModel.appState.config.profileId),
        ) ?: false

        val buttonTitle = if (hasLinkedToAlternateItem) {
            // An account of the alternate item is already linked.
            Resource(R.string.arg_disabled_item_action_alternate_account, emptyList())
        } else {
            // Otherwise, offer to log in to the alternate item.
            Resource(R.string.arg_login_action_login_to_alternate_item, listOf(linkItem.dataPartner.name))
        }

        // The config is set before loading ends, so anything reacting to isLoading turning false
        // can already read it.
        uiState.redirectState.value = AlternateLinkItemConfig(buttonTitle, linkItem to connection)
        uiState.isLoading.value = false
    }
}

/**
 * Whether the account is of a real link item, not of the session's form items ([formItemIds]).
 */
internal fun Account.isLinkedTo(formItemIds: List<String>): Boolean = !matches(formItemIds)
