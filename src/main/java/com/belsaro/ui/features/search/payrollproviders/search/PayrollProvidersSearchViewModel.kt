/*
 * Holds the state of the payroll provider search screen: the provider list, the current term and
 * error events, plus the services used to fetch and track. onSearchTermChanged stores the term and
 * starts a delayed fetch, and that fetch writes providersState only if the term is still current.
 */
package com.belsaro.ui.features.search.payrollproviders.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsaro.analytics.TrackEventManager
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.data.repositories.SearchRepository
import com.belsaro.ui.features.common.LinkItemNavState
import com.belsaro.ui.global.AppState
import com.belsaro.ui.utils.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class PayrollProvidersSearchViewModel(
    val appState: AppState,
    val linkItemNavBottomSheetsState: LinkItemNavState,
    val searchRepository: SearchRepository,
    val trackEventManager: TrackEventManager,
) : ViewModel() {
    val locale: String = appState.config.institutionId

    /**
     * Starts as null before any results arrive, while an empty list is a finished search with no
     * matches; providersFlow exposes the same state read-only.
     */
    val providersState: MutableStateFlow<List<ListResponse.DataPartner>?> = MutableStateFlow(null)
    val providersFlow: StateFlow<List<ListResponse.DataPartner>?> = providersState

    /**
     * Always holds the latest term, and searches compare against it to drop stale results.
     */
    val termState = MutableStateFlow("")
    val termFlow: StateFlow<String> = termState

    /**
     * Receives failures posted by the search coroutine.
     */
    val errorEvents = MutableLiveData<Event<Throwable?>>()

    /** Searches the payroll providers for [term], after a short pause. */
    fun onSearchTermChanged(term: String) = SearchTermChangeHandler(this)(term)
}
