/*
 * Fetches ConnectionEventLogger from the component's Koin scope, resolving it anew on each call
 * instead of caching it.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.content.ComponentCallbacks
import com.belsaro.analytics.ConnectionEventLogger
import org.koin.android.ext.android.getKoinScope

internal class AnalyticsProvider(private val callbacks: ComponentCallbacks) : () -> ConnectionEventLogger {
    override fun invoke() =
        callbacks.getKoinScope().get<ConnectionEventLogger>()
}
