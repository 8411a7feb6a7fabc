/*
 * Logs the document preview screen view with the selected document's short title as documentType.
 * That value is null when no document is selected.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.tracker

internal class TrackDocPreviewScreenReference(private val receiver: FormDocPreviewFragment) : () -> Unit {

    override fun invoke() {
        val eventManager = receiver.screenEventManager.value
        val shortTitle = receiver.selectedDocument()?.shortTitle
        eventManager.tracker.track(ScreenViewEvent.DOC_PREVIEW, mapOf("documentType" to shortTitle))
    }

}
