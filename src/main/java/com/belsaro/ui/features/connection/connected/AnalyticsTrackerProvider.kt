/*
 * Looks up a ConnectionEventLogger in the Koin scope of the given ComponentCallbacks on every
 * call, so nothing is resolved when the provider is built.
 */
package com.belsaro.ui.features.connection.connected

import android.content.ComponentCallbacks
import com.belsaro.analytics.ConnectionEventLogger
import org.koin.android.ext.android.getKoinScope

internal class AnalyticsTrackerProvider(
  private val callbacks: ComponentCallbacks,
) : () -> ConnectionEventLogger {

  override fun invoke() = callbacks.getKoinScope().get<ConnectionEventLogger>()
}
