/*
 * Resolves a LinkEventTracker from the Koin scope of the given ComponentCallbacks each time it is
 * invoked, not at construction.
 */
package com.belsaro.ui.features.connection.connected

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.android.getKoinScope

internal class AnalyticsSettingsProvider(
  private val callbacks: ComponentCallbacks,
) : () -> LinkEventTracker {

  override fun invoke() = callbacks.getKoinScope().get<LinkEventTracker>()
}
