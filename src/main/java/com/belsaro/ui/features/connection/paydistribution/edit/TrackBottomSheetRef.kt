/*
 * Callback that logs the card-removal screen view, with no extra properties, through the
 * presenter's event logger.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.analytics.track
import com.belsaro.analytics.events.ScreenViewEvent

class TrackBottomSheetRef(private val receiver: PopularProvidersViewModel) : () -> Unit {
    override fun invoke() {
        receiver.eventLogger.analytics.track(ScreenViewEvent.DDS_CARD_REMOVAL, emptyMap())
    }
}
