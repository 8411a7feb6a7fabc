/*
 * Each invoke fetches a LinkEventTracker from the Koin scope of the wrapped Android component. No
 * instance is kept, so any caching is left to the caller.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.android.getKoinScope

internal class AnalyticsTrackerLazy(
    private val componentCallbacks: ComponentCallbacks
) : Function0<LinkEventTracker> {
    override fun invoke(): LinkEventTracker {
        return componentCallbacks.getKoinScope().get(LinkEventTracker::class)
    }
}
