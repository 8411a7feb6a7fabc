/*
 * Logs the allocation type selection screen view with no properties and dispatches a matching
 * opened UI event, both through the fragment's argsHolder. AllocationTypeSelectionContent uses it
 * as the sheet's onScreenShown callback.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.analytics.track
import com.belsaro.analytics.events.ScreenViewEvent

internal class TrackScreenReference(
    private val fragment: PayDistributionAllocationTypeSelectionFragment,
) : () -> Unit {
    override fun invoke() {
        val argsHolder = fragment.argsHolder
        argsHolder.analytics.track(ScreenViewEvent.ALLOCATION_TYPE_SELECTION, emptyMap())
        argsHolder.uiEventsDispatcher.dispatch("allocation type selection - opened")
    }
}
