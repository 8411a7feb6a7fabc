/*
 * Builds the suggestion categories by combining a remote suggestions response with local popular
 * searches. Categories come out in `SearchCategory` declaration order, and any category without
 * items is dropped.
 */
package com.belsaro.ui.features.search

import com.belsaro.ui.features.search.model.CategoryAndSuggestions
import com.belsaro.ui.features.search.model.SearchCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class LoadSuggestionsCoroutine(private val viewModel: SearchViewModel) {

    suspend fun load(scope: CoroutineScope): List<CategoryAndSuggestions> {
        // The remote fetch starts asynchronously, so it runs while the local popular searches are
        // fetched on the next line; the result is awaited only after both have started.
        val suggestionsResult = scope.async { FetchResponseCoroutine(viewModel).invoke(this) }
        // Local popular searches are fetched only when the user has account links; otherwise this
        // is null.
        val localPopularSearches = if (viewModel.hasAccountLinks()) viewModel.fetchSearchItems() else null
        val suggestionsResponse = suggestionsResult.await()
        return SearchCategory.values().mapNotNull {
            val items = when (it) {
                // Non-empty local popular searches take priority over the remote list. If the
                // remote response is null and there are no local items, the result is null, which
                // the check below treats as empty.
                SearchCategory.Popular -> if (localPopularSearches.isNullOrEmpty()) suggestionsResponse?.results?.popular else localPopularSearches
                SearchCategory.Employer -> suggestionsResponse?.results?.employer ?: emptyList()
                SearchCategory.Gig -> suggestionsResponse?.results?.gig ?: emptyList()
                SearchCategory.Benefits -> suggestionsResponse?.results?.benefits ?: emptyList()
                SearchCategory.Payroll -> suggestionsResponse?.results?.payroll ?: emptyList()
            }
            // filter out this category if there are no items for it
            if (items.isNullOrEmpty()) null else CategoryAndSuggestions(
                suggestionsResponse?.isGlobalSuggestion ?: false,
                it,
                items
            )
        }
    }

}
