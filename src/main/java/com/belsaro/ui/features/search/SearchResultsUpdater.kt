/*
 * Turns the search items into adapter rows. Each item becomes a SearchResultItem, with a
 * connection status resolved only for presentable accounts. A SearchInitialState row is added when
 * the no-link-item flow is enabled and more results exist; it goes first once the query is long
 * enough and the config pins it at the top, and last otherwise. The adapter's items are then
 * replaced and the whole list refreshed. If the fragment has no adapter, nothing happens.
 */
package com.belsaro.ui.features.search

import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.model.ConnectionStatusResolver

internal class SearchResultsUpdater(
    private val fragment: SearchFragment
) : (List<SearchItem>) -> Unit {
    override fun invoke(itemList: List<SearchItem>) {
        val queryLength = fragment.query?.length ?: 0
        // Defaults to 5 characters, so a query like "acme" (4 characters) does not pin the row at
        // the top.
        val minSearchLength = fragment.config.response?.internal?.screens?.search?.pinMissingEmployerItemAtTopMinCharacterCount ?: 5
        val showCantFindAtTop = queryLength >= minSearchLength &&
                fragment.config.response?.body?.showCantFindLinkItemAtTop == true

        // Without an adapter, no rows are built.
        val adapter = fragment.adapter ?: return

        val showInitialState = fragment.viewModel.noLinkItemFlow()?.enabled == true &&
                fragment.viewModel.hasMore

        val displayItems = mutableListOf<SearchStateBase>()
        if (showInitialState && showCantFindAtTop) {
            displayItems.add(0, SearchInitialState.INSTANCE)
        }

        itemList.forEach { item ->
            val dataPartner = item.dataPartner
            val connectionStatus = if (item.isPresentableAccount) {
                val isLinkItemEnabled: Boolean = PayDistributionUtils.isLinkItemEnabled(
                    adapter.appState,
                    dataPartner
                )
                // Each presentable item's status depends on whether its data partner is enabled
                // for the adapter's app state.
                ConnectionStatusResolver.resolveStatus(item, isLinkItemEnabled)
            } else
                null

            displayItems.add(SearchResultItem(item, dataPartner, connectionStatus))
        }

        if (showInitialState && !showCantFindAtTop) {
            displayItems.add(SearchInitialState.INSTANCE)
        }

        adapter.apply {
            this.items = displayItems
            notifyDataSetChanged()
        }
    }

}
