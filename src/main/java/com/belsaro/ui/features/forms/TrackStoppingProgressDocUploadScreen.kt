/*
 * Logs a STOPPING_PROGRESS_DOC_UPLOAD screen view without parameters, through the analytics of the
 * presenter's screenEventManager.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.dispatch

import com.belsaro.analytics.events.ScreenViewEvent

internal class TrackStoppingProgressDocUploadScreen(private val receiver: BottomSheetPresenter) :
  Function0<Unit> {
  override fun invoke() {
    receiver.screenEventManager.analytics.dispatch(ScreenViewEvent.STOPPING_PROGRESS_DOC_UPLOAD,
        emptyMap())
  }
}
