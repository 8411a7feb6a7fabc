/*
 * Supplies an AnalyticsTracker by fetching it from the Koin scope of the given callbacks each time
 * it is invoked, not when it is constructed.
 */
package com.belsaro.ui.features.search

import android.content.ComponentCallbacks
import com.belsaro.analytics.AnalyticsTracker
import org.koin.android.ext.android.getKoinScope

internal class AnalyticsProvider(private val callbacks: ComponentCallbacks) : () -> AnalyticsTracker {
    override fun invoke() = callbacks.getKoinScope().get<AnalyticsTracker>()
}
