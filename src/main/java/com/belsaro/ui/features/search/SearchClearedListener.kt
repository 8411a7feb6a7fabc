package com.belsaro.ui.features.search

import com.belsaro.analytics.events.UserActionEvent

/**
 * ## SearchClearedListener
 *
 * Clear the search query
 */
internal class SearchClearedListener(
    private val viewModel: PopularProvidersViewModel
) : (Boolean) -> Unit {
    /**
     * The clear is tracked on every call. Focus is cleared only once the field has no text left.
     */
    override fun invoke(hasText: Boolean) {
        // Track Clear Event
        viewModel.trackEventManager.analytics.trackEvent(UserActionEvent.SEARCH_CLEARED, emptyMap())

        // Call Clear
        if (!hasText) {
            viewModel.clearSearchFocus()
        }
    }

}
