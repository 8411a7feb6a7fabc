/*
 * Runs one search for a term. It waits briefly, fetches the matching providers, reports them to
 * analytics, and publishes them only if the term is still current. Failures from the fetch or the
 * tracking go to the view model's error events.
 */
package com.belsaro.ui.features.search.payrollproviders.search

import com.belsaro.analytics.data.AnalyticsListItem
import com.belsaro.ui.features.connection.authentication.login.ErrorPoster
import kotlinx.coroutines.delay

internal class SearchProvidersCoroutine(
    private val viewModel: PayrollProvidersSearchViewModel,
    private val term: String,
) {
    suspend operator fun invoke() {
        // Wait briefly so rapid typing does not trigger a search per keystroke
        delay(timeMillis = 200)
        try {
            // The fetch runs even for a term the user has already moved past, because staleness is
            // checked only afterwards.
            val providers = viewModel.searchRepository.fetchCategoryItems(term)

            // Tracking comes before the staleness check, so stale searches are still reported.
            viewModel.trackEventManager.trackPayrollSearchResults(
                term = term,
                items = ArrayList(providers.map { provider ->
                    AnalyticsListItem(
                        id = provider.partnerId,
                        name = provider.name,
                    )
                }),
            )

            // Results for a term that is no longer current are dropped
            val latestTerm = viewModel.termFlow.value
            // For example, typing "ab" and then "abc" starts two searches; if "ab" finishes last,
            // termFlow holds "abc" and the "ab" list is discarded.
            if (latestTerm != term) return
            viewModel.providersState.value = providers
        } catch (e: Throwable) {
            ErrorPoster.postError(e, viewModel.errorEvents)
        }
    }
}
