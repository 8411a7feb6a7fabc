/*
 * Coroutine body that asks the view model's search repository to refresh and returns its
 * SuggestionsResponse, or null on any failure.
 */
package com.belsaro.ui.features.search

import com.belsaro.data.network.responses.SuggestionsResponse
import kotlinx.coroutines.CoroutineScope

internal class FetchResponseCoroutine(private val host: SearchViewModel) :
    suspend (CoroutineScope) -> SuggestionsResponse? {
  override suspend fun invoke(scope: CoroutineScope): SuggestionsResponse? {
    return runCatching {
      host.searchRepository.refreshProfile()
    }.getOrNull()
  }
}
