/*
 * Supplies a ConnectionEventLogger on demand: each invoke looks it up in the Koin scope of the
 * given component, with no qualifier or parameters.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope

internal class AnalyticsKoinResolver(private val callbacks: ComponentCallbacks) :
    () -> com.belsaro.analytics.ConnectionEventLogger {
    override fun invoke(): com.belsaro.analytics.ConnectionEventLogger {
        return callbacks.getKoinScope()
            .get(com.belsaro.analytics.ConnectionEventLogger::class, null, null)
    }
}
