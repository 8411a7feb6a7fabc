/*
 * Supplies a ConnectionEventLogger on demand by resolving it from the Koin scope tied to the given
 * component callbacks.
 */
package com.belsaro.ui.features.search

import android.content.ComponentCallbacks
import com.belsaro.analytics.ConnectionEventLogger
import org.koin.android.ext.android.getKoinScope

internal class AnalyticsResolver(private val callbacks: ComponentCallbacks) :
    () -> ConnectionEventLogger {
  override fun invoke(): ConnectionEventLogger {
    return callbacks.getKoinScope().get()
  }
}
