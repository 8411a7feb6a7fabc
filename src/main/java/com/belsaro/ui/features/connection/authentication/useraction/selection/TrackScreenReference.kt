/*
 * Sends a selection screen-view analytics event through the view model's screen event manager. The
 * event is tagged with the Login help context, the number of options and the selection type, all
 * read from the view model's selection data.
 */
package com.belsaro.ui.features.connection.authentication.useraction.selection

import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.track
import com.belsaro.data.network.responses.options
import com.belsaro.data.network.responses.selectionType

internal class TrackScreenReference(private val receiver: SelectionViewModel) {
    operator fun invoke() {
        val screenEventManager = receiver.screenEventManager
        screenEventManager.analytics.track(
            ScreenViewEvent.SELECTION,
            mapOf(
                "context" to "Login help",
                "noOfOptions" to receiver.selectionData.options.size,
                "selectionType" to receiver.selectionData.selectionType
            )
        )
    }
}
