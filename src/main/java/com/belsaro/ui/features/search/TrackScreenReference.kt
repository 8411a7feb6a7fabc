package com.belsaro.ui.features.search

import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.trackEvent
import kotlin.collections.emptyMap

class TrackScreenReference(private val fragment: SearchFragment) : Function0<Unit> {
    override fun invoke() {
        // Clears the previous selection before logging the view, so a reopened search starts with
        // nothing selected and the selection not yet logged.
        fragment.analyticsTracker.value.apply {
            selectedItemId = null
            selectedItemName = null
            selectedItemKind = null
            selectionLogged = false
        }
        fragment.connectionEventLogger.value.apply {
            screenTracker.trackScreen(ScreenViewEvent.SEARCH, emptyMap())
            eventTracker.trackEvent("search - opened")
        }
    }
}
