package com.belsaro.ui.features.search

import com.belsaro.data.network.responses.AccountListResponse
import com.belsaro.ui.features.connection.authentication.login.ErrorPoster
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class SearchItemsFetchCoroutine internal constructor(private val searchModel: SearchViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * Stores the profile's accounts (empty when results are null), then fetches search items. Any
     * failure but cancellation, including a response that is not an AccountListResponse, unpauses
     * the model and posts the error.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val profile = (searchModel.accountRepository.fetchProfile() as AccountListResponse)

            searchModel.appState.updateAccounts(profile.results ?: emptyList())
            searchModel.fetchSearchItems()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            searchModel.isPaused = false
            ErrorPoster.postError(t, searchModel.navigationEvent)
        }
    }
}
