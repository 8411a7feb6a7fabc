/*
 * Looks up a ConnectionEventLogger in the Koin scope of the given Android component on every
 * invoke. Nothing is cached here, and Koin throws if no definition resolves.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.analytics.ConnectionEventLogger
import org.koin.android.ext.android.getKoinScope

internal class AnalyticsServiceLazy(
    private val componentCallbacks: ComponentCallbacks
) : Function0<ConnectionEventLogger> {
    override fun invoke(): ConnectionEventLogger {
        return componentCallbacks.getKoinScope().get(ConnectionEventLogger::class)
    }
}
