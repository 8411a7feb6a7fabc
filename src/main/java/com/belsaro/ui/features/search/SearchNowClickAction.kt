/*
 * Click handler that focuses the search input and reports a search-now tap to analytics with no
 * extra properties.
 */
package com.belsaro.ui.features.search

import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.track

internal class SearchNowClickAction(private val fragment: SearchFragment) : Function0<Unit> {
    override fun invoke() {
        with(fragment.binding.searchInput) {
            focusInput()
        }
        with(fragment.analyticsTracker.value) {
            analytics.track(UserActionEvent.SEARCH_NOW_CLICKED, emptyMap())
        }
    }
}
