/*
 * Handles a new search term: logs it to analytics, stores it as the current term, then launches a
 * search in the view model's scope.
 */
package com.belsaro.ui.features.search.payrollproviders.search

import androidx.lifecycle.viewModelScope
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.track
import kotlinx.coroutines.launch
import kotlin.collections.mapOf

internal class SearchTermChangeHandler(
    private val viewModel: PayrollProvidersSearchViewModel,
) : (String) -> Unit {
    override operator fun invoke(term: String) {
        viewModel.trackEventManager.analytics.track(
            event = UserActionEvent.PAYROLL_PROVIDER_SEARCH_TERM_UPDATED,
            properties = mapOf("term" to term),
        )
        // The term has to be stored before launching, so that searches already running see it and
        // drop their results.
        viewModel.termState.value = term
        // Each call starts a new coroutine without cancelling earlier ones; all of them end when
        // the view model is cleared.
        viewModel.viewModelScope.launch {
            SearchProvidersCoroutine(
                viewModel = viewModel,
                term = term,
            ).invoke()
        }
    }
}
