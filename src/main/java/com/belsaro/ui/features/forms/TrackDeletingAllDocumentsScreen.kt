/*
 * Logs a screen view for the delete-all documents screen through the sheet state's analytics
 * tracker, with an empty property map.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.tracker

import com.belsaro.analytics.events.ScreenViewEvent

internal class TrackDeletingAllDocumentsScreen(private val receiver: DeleteAllSheetState) : () -> Unit {

    override fun invoke() {
        receiver.analytics.tracker.track(ScreenViewEvent.DELETING_ALL_DOCUMENTS, emptyMap<String, Any?>())
    }
}
