/*
 * Logs a LOADER screen view with an empty property map through the fragment's analytics event
 * tracker whenever it is invoked.
 */
package com.belsaro.ui.features.connection.connecting

import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.eventTracker

internal class TrackScreenReference(private val fragment: LinkItemConnectingFragment) : () -> Unit {
    override fun invoke() {
        fragment.analytics.value.eventTracker.trackScreen(
            ScreenViewEvent.LOADER,
            emptyMap(),
        )
    }
}
