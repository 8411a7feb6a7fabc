/*
 * Records the search screen view. It clears the link-item analytics fields and sets isPayrollGroup
 * to false, then tracks ScreenViewEvent.SEARCH and a "search - opened" event through
 * connectionEventLogger.
 */
package com.belsaro.ui.features.search

import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.eventTracker
import com.belsaro.analytics.linkItemId
import com.belsaro.analytics.trackEvent
import kotlin.collections.emptyMap

internal class TrackScreenReference(private val fragment: SearchFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.analyticsTracker.value.analytics.apply {
            linkItemId = null
            linkItemName = null
            isGrouping = null
            isPayrollGroup = false
        }
        fragment.connectionEventLogger.value.apply {
            analytics.trackScreen(ScreenViewEvent.SEARCH, emptyMap())
            eventTracker.trackEvent("search - opened")
        }
    }
}
