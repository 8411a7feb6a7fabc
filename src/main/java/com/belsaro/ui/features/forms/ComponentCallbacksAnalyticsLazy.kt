/*
 * Resolves a ConnectionEventLogger from the Koin scope of the given ComponentCallbacks each time
 * it is invoked, with no qualifier or parameters.
 */
package com.belsaro.ui.features.forms

import android.content.ComponentCallbacks
import com.belsaro.analytics.ConnectionEventLogger
import org.koin.android.ext.android.getKoinScope

internal class ComponentCallbacksAnalyticsLazy(private val callbacks: android.content.ComponentCallbacks) : Function0<ConnectionEventLogger> {
    override fun invoke(): ConnectionEventLogger = callbacks.getKoinScope().get(ConnectionEventLogger::class, null, null)
}
