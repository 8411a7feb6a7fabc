/*
 * Sends a SEARCH_CLEARED user action event with an empty property map each time it is invoked.
 */
package com.belsaro.ui.features.common

import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.UserActionEvent

internal class SearchClearedTracker(
    private val linkEventTracker: LinkEventTracker,
) : () -> Unit {
    override fun invoke() {
        linkEventTracker.analytics.trackEvent(
            UserActionEvent.SEARCH_CLEARED,
            mapOf(),
        )
    }
}
