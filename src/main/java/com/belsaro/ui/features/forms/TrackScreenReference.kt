/*
 * Reports the account status screen as opened: an ACCOUNT_STATUS screen view without parameters,
 * then a text event to uiEventsDispatcher.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.analytics.dispatch
import com.belsaro.analytics.events.ScreenViewEvent

internal class TrackScreenReference(private val receiver: UploadedDocumentsInfoFragment) :
  Function0<Unit> {
  override fun invoke() {
    val t = receiver.analyticsTracker
    t.analytics.dispatch(ScreenViewEvent.ACCOUNT_STATUS, emptyMap())
    t.uiEventsDispatcher.dispatch("account status - opened")
  }
}
