/*
 * Resolves a LinkEventTracker from the Koin scope of the given component afresh each time it is
 * invoked.
 */
package com.belsaro

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.android.getKoinScope

internal class AnalyticsKoinProvider(private val componentCallbacks: ComponentCallbacks) : () -> LinkEventTracker {
    override fun invoke() = componentCallbacks.getKoinScope().get<LinkEventTracker>()
}
