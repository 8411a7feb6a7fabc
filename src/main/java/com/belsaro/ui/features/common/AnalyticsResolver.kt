/*
 * Lazily supplies the LinkEventTracker, resolving it from the given component's Koin scope each
 * time it is invoked.
 */
package com.belsaro.ui.features.common

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.android.getKoinScope

internal class AnalyticsResolver(
    private val callbacks: ComponentCallbacks,
) : () -> LinkEventTracker {
    override fun invoke(): LinkEventTracker {
        return callbacks.getKoinScope().get<LinkEventTracker>()
    }
}
