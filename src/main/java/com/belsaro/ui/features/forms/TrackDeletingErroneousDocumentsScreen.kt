/*
 * Logs a screen view for the erroneous-document deletion sheet, with no extra parameters.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.logEvent

import com.belsaro.analytics.events.ScreenViewEvent
import kotlin.collections.emptyMap

internal class TrackDeletingErroneousDocumentsScreen(
    private val receiver: ScreenEventBottomSheet
) : () -> Unit {
    override fun invoke() {
        // The logger is reached through the sheet holder, so that holder must be set up before
        // this runs.
        receiver.screenEventManager.analytics
            .logEvent(ScreenViewEvent.DELETING_ERRONEOUS_DOCUMENTS, emptyMap())
    }
}
