/*
 * Supplies a LinkEventTracker on demand by looking it up in the Koin scope of the given component
 * callbacks, with no qualifier or parameters.
 */
package com.belsaro.ui.features.intro

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope

private class AnalyticsHandlerResolver(
    private val callbacks: ComponentCallbacks,
) : () -> com.belsaro.analytics.LinkEventTracker {
    override fun invoke(): com.belsaro.analytics.LinkEventTracker = callbacks.getKoinScope().get(
        clazz = com.belsaro.analytics.LinkEventTracker::class,
        qualifier = null,
        parameters = null
    )
}
