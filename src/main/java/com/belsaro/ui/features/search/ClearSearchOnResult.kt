/*
 * Used as an event callback: when an event still has unhandled content, it clears the search input
 * and dismisses the search.
 */
package com.belsaro.ui.features.search

import com.belsaro.ui.utils.Event

internal class ClearSearchOnResult(private val host: SearchViewController) : (Event<*>) -> Unit {
    override fun invoke(connectionItemEvent: Event<*>) {
        val connectionItem = connectionItemEvent.contentIfNotHandled
        // The content is only checked for presence; its value is not used.
        if (connectionItem != null) {
            // connectionItem event was handled so clear the search box
            host.binding.searchInput.setText("")
            host.dismissSearch()
        }
    }
}
