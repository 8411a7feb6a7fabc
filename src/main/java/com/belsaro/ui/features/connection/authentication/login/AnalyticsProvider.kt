/*
 * Supplies a LinkEventTracker by resolving it from the given component's Koin scope on every
 * invocation, not at construction.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.android.getKoinScope

internal class AnalyticsProvider(
    private val callbacks: ComponentCallbacks
) : () -> LinkEventTracker {
    override fun invoke(): LinkEventTracker {
        return callbacks.getKoinScope().get()
    }
}
