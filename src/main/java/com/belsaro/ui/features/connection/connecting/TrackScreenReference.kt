package com.belsaro.ui.features.connection.connecting

import com.belsaro.analytics.events.ScreenViewEvent

/**
 * Logs a LOADER screen view with no extra properties on each call.
 */
class TrackScreenReference(private val fragment: LinkItemConnectingFragment) : () -> Unit {
    override fun invoke() {
        fragment.analytics.value.eventTracker.trackScreen(
            ScreenViewEvent.LOADER,
            emptyMap(),
        )
    }
}
