/*
 * Resolves a LinkEventTracker from the given component's Koin scope on every invocation; nothing
 * is cached between calls.
 */
package com.belsaro.ui.features.forms

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.android.getKoinScope

internal class AnalyticsTrackerLazy(
    private val componentCallbacks: ComponentCallbacks,
) : () -> LinkEventTracker {

    override fun invoke(): LinkEventTracker {
        return componentCallbacks.getKoinScope().get()
    }
}
