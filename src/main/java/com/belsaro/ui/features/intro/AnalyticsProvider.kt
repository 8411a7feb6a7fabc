/*
 * Looks up a ConnectionEventLogger in the Koin scope of the given ComponentCallbacks, each time
 * the provider is invoked.
 */
package com.belsaro.ui.features.intro

import android.content.ComponentCallbacks
import com.belsaro.analytics.ConnectionEventLogger
import org.koin.android.ext.android.getKoinScope

internal class AnalyticsProvider(
    private val callbacks: ComponentCallbacks
) : () -> ConnectionEventLogger {
    override fun invoke(): ConnectionEventLogger {
        val eventLogger: ConnectionEventLogger =
            callbacks.getKoinScope().get(ConnectionEventLogger::class, null, null)
        return eventLogger
    }
}
