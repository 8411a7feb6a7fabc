package com.belsaro.ui.features.search

import com.belsaro.analytics.events.UserActionEvent

internal class SearchClearedObserver(
    private val viewModel: SearchViewController
) : (Boolean) -> Unit {
    /**
     * Clearing is always tracked. The search is dismissed only when no text remains.
     */
    override fun invoke(hasText: Boolean) {
        viewModel.trackEventManager.analytics.trackEvent(
            UserActionEvent.SEARCH_CLEARED,
            emptyMap()
        )

        // Restore to the default UI when without user input
        if(!hasText) viewModel.dismissSearch()
    }

}
