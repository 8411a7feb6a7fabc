/*
 * Waits briefly after typing, stores the query on the fragment and view model, then either resets
 * the view model or starts a search request in the view model's scope.
 */
package com.belsaro.ui.features.search

import androidx.lifecycle.viewModelScope
import java.sql.Timestamp
import com.belsaro.ui.global.models.TrackedSearchQuery
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DebouncedSearch(
    private val query: String,
    private val fragment: SearchFragment,
) {

    internal suspend operator fun invoke() {
        if (query.isNotBlank()) {
            // Blank queries skip the 200 ms wait, so clearing takes effect at once.
            delay(200L)
        }
        fragment.lastQuery = query
        val viewModel = fragment.viewModel
        val term = query
        val pending = fragment.pendingTerm.value
        viewModel.searchTerm = term
        viewModel.pendingTerm = pending
        if (term.isNotBlank()) {
            viewModel.trackEventManager.trackFilterEvents(term)
        }
        // A blank term resets only when there is at most one connection and no pending term.
        if (viewModel.searchTerm.isNullOrBlank() && (viewModel.config.connections.size <= 1 && pending.isNullOrBlank())) {
            viewModel.reset()
            return
        }
        val searchTerm = viewModel.searchTerm
        // A blank term can still search if a pending term or several connections exist, but only a
        // non-blank term is recorded as a tracked query with the current time.
        val entry = if (searchTerm.isNullOrBlank()) {
            null
        } else {
            TrackedSearchQuery(viewModel.searchTerm!!, Timestamp(System.currentTimeMillis()))
        }
        // Runs in viewModelScope, so the request is tied to the view model's lifetime rather than
        // to the calling coroutine.
        viewModel.viewModelScope.launch {
            SearchRequestTask(viewModel, searchTerm, entry)()
        }
    }
}
