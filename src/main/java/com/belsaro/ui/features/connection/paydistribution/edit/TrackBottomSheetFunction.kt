/*
 * Records that the allocation type sheet opened. It sends a screen view for
 * ALLOCATION_TYPE_SELECTION with no extra properties and then writes a log line, both through the
 * shared state's connection event logger.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.analytics.trackScreenManager
import com.belsaro.analytics.logger
import com.belsaro.analytics.log
import com.belsaro.analytics.events.ScreenViewEvent

/** Tracks bottom sheet open event. */
class TrackBottomSheetFunction(
    private val viewModel: DdsAllocationTypeState,
) : () -> Unit {

    override fun invoke() {
        val tracker = viewModel.connectionEventLogger
        tracker.trackScreenManager.trackScreen(ScreenViewEvent.ALLOCATION_TYPE_SELECTION, emptyMap())
        tracker.logger.log("allocation type selection - opened")
    }
}
