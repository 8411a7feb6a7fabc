/*
 * Loads suggestion categories, selects the first category and publishes its suggestions, or an
 * empty list.
 */
package com.belsaro.ui.features.search

import kotlinx.coroutines.coroutineScope

internal class SuggestionsLoader(
    private val viewModel: SearchViewModel
) {
    internal suspend operator fun invoke() {
        // coroutineScope waits for all work launched by load before storing the result.
        viewModel.errorLiveData.value = coroutineScope {
            LoadSuggestionsCoroutine(viewModel).load(this)
        }
        val category = viewModel.errorLiveData.value?.firstOrNull()?.category
        viewModel.searchModel = category
        // When the loaded list is null or empty, the category is null and the published
        // suggestions are empty.
        viewModel.connectionsLiveData.value = viewModel.errorLiveData.value
            ?.firstOrNull { it.category == category }
            ?.suggestions ?: emptyList()
    }
}
