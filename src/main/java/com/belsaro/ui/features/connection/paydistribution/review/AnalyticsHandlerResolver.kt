/*
 * Supplies a LinkEventTracker on demand: each invoke looks it up in the Koin scope of the given
 * component, with no qualifier or parameters.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope

internal class AnalyticsHandlerResolver(private val callbacks: ComponentCallbacks) :
    () -> com.belsaro.analytics.LinkEventTracker {
    override fun invoke(): com.belsaro.analytics.LinkEventTracker {
        return callbacks.getKoinScope()
            .get(com.belsaro.analytics.LinkEventTracker::class, null, null)
    }
}
