package com.belsaro.ui.features.search

import com.belsaro.ui.features.connection.authentication.login.ErrorPoster
import com.belsaro.ui.global.models.TrackedSearchQuery
import kotlinx.coroutines.CancellationException

internal class SearchRequestTask(
    private val viewModel: SearchViewModel,
    private val term: String?,
    private val entry: TrackedSearchQuery?,
) {

    /**
     * The fetch reads the view model's current terms, not `term`. Its results are applied only if
     * searchTerm still equals `term`.
     */
    internal suspend operator fun invoke() {
        try {
            val searchResults = viewModel.searchRepository.fetchPayrollItems(
                viewModel.config.connections,
                viewModel.pendingTerm,
                viewModel.searchTerm
            )
            // Drop results that belong to an outdated search term
            if (viewModel.searchTerm == term) {
                viewModel.pendingLinks = searchResults
                viewModel.publishResults(entry)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any other failure is posted as a navigation event instead of propagating.
            ErrorPoster.postError(e, viewModel.navigationEvent)
        }
    }
}
