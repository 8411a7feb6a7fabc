/*
 * Sends the same selection screen-view analytics event as TrackScreenReference, with the Login
 * help context, option count and selection type. Because it is a suspend operator, it can only be
 * invoked from a coroutine or another suspend function.
 */
package com.belsaro.ui.features.connection.authentication.useraction.selection

import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.track
import com.belsaro.data.network.responses.options
import com.belsaro.data.network.responses.selectionType

internal class TrackSelectionCoroutine(private val viewModel: SelectionViewModel) {
    suspend operator fun invoke() {
        val screenEventManager = viewModel.screenEventManager
        screenEventManager.analytics.track(
            ScreenViewEvent.SELECTION,
            mapOf(
                "context" to "Login help",
                "noOfOptions" to viewModel.selectionData.options.size,
                "selectionType" to viewModel.selectionData.selectionType
            )
        )
    }
}
