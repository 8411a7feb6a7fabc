/*
 * Bound zero-argument reference to DocumentTypeSheetState.trackBottomSheet. When invoked, it sends
 * a DOC_UPLOAD_SOURCE screen view with an empty property map through the receiver's screen
 * tracker.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.events.ScreenViewEvent
import kotlin.jvm.internal.FunctionReferenceImpl

internal class TrackBottomSheetReference5(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    DocumentTypeSheetState::class.java,
    "trackBottomSheet",
    "trackBottomSheet()V",
    0
), () -> Unit {
    /**
     * The stored receiver must be a DocumentTypeSheetState, or this cast throws.
     */
    override fun invoke() {
        (receiver as DocumentTypeSheetState).analytics.screenTracker
            .track(ScreenViewEvent.DOC_UPLOAD_SOURCE, emptyMap())
    }
}
