/*
 * Forwards each clicked search item to the fragment's onSearchItemClick handler.
 */
package com.belsaro.ui.features.search

internal class SearchItemClickReference(
    private val receiver: SearchFragment
) : Function1<SearchAdapter.Item, Unit> {
    override fun invoke(link1: SearchAdapter.Item) = receiver.onSearchItemClick(link1)
}
