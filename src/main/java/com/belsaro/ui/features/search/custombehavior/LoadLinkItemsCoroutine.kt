/*
 * Resolves the items of a bottom sheet's options through the ViewModel's loader, stores the
 * results as the selected options, publishes the matching options and then ends the loading state.
 */
package com.belsaro.ui.features.search.custombehavior

internal class LoadLinkItemsCoroutine(
    private val viewModel: LinkItemCustomBehaviourViewModel,
    private val state: CustomBehaviorBottomSheetViewModel
) {

    suspend fun load() {
        val itemLoader = viewModel.itemLoader
        val options = state.setting.options
        val searchResults = options.mapNotNull { it.item }
            .let { itemLoader.resolveSearchResults(ArrayList(it)) }
        state.selectedOptions = searchResults
        // The filter below compares each option's item with these partner IDs, so an item matching
        // no resolved partnerId drops its option.
        val linkedItems = searchResults.map { it.first.dataPartner.partnerId }
        // Keep options without a linked item, or whose linked item could be resolved
        state.optionsFlow.value = state.setting.options.filter { it.item == null || it.item in linkedItems }
        state.loading.value = false
    }
}
