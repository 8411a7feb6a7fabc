/*
 * Records that the allocation-type selection screen was opened, both as a screen-view analytics
 * event and as a dispatched UI event.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.analytics.eventTracker
import com.belsaro.analytics.track
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.events.ScreenViewEvent

internal class TrackAllocationTypeOpenedAction(
    private val fragment: PayDistributionAllocationTypeSelectionFragment
) {
    suspend fun track() {
        // The fragment's argumentsHolder provides both the event tracker and the UI events
        // dispatcher used below.
        val eventLogger: ConnectionEventLogger = fragment.argumentsHolder
        eventLogger.eventTracker.track(ScreenViewEvent.ALLOCATION_TYPE_SELECTION, emptyMap())
        eventLogger.uiEventsDispatcher.dispatch("allocation type selection - opened")
    }
}
