/*
 * Logs a document deletion screen view, with no extra properties, through the given state's
 * analytics.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.track

import com.belsaro.analytics.events.ScreenViewEvent

internal class TrackBottomSheetReference(private val receiver: com.belsaro.ui.features.forms.DeleteDocumentState) : Function0<Unit> {
    override fun invoke() {
        receiver.screenEventManager.analytics.track(ScreenViewEvent.DOC_DELETION, emptyMap())
    }
}
