/*
 * Handles a one-shot clear event by emptying the search input and removing its focus.
 */
package com.belsaro.ui.features.search

import com.belsaro.ui.utils.Event

internal class ClearSearchInput(private val holder: SearchController) : Function1<Event<Unit>, Unit> {
    override fun invoke(event: Event<Unit>) {
        // An event that was already handled yields null, so a replayed event does not clear the
        // field again.
        event.getContentIfNotHandled()?.let {
            holder.binding.searchInput.setText("")
            holder.clearSearchFocus()
        }
    }
}
