package com.belsaro.ui.features.common

import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.UserActionEvent

class SearchClearedTracker(
    private val linkEventTracker: LinkEventTracker,
) : () -> Unit {
    /**
     * Reports SEARCH_CLEARED with no parameters, so it can be passed directly as a () -> Unit
     * callback.
     */
    override fun invoke() {
        linkEventTracker.analytics.track(
            event = UserActionEvent.SEARCH_CLEARED,
            parameters = mapOf(),
        )
    }
}
