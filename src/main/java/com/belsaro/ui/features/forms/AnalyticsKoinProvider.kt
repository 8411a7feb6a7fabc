/*
 * Each invocation resolves a ConnectionEventLogger from the Koin scope tied to the held
 * ComponentCallbacks and returns it.
 */
package com.belsaro.ui.features.forms

import android.content.ComponentCallbacks
import com.belsaro.analytics.ConnectionEventLogger
import org.koin.android.ext.android.getKoinScope

internal class AnalyticsKoinProvider(private val callbacks: ComponentCallbacks) : () -> ConnectionEventLogger {
    override fun invoke() : ConnectionEventLogger {
        return callbacks.getKoinScope().get<ConnectionEventLogger>()
    }
}
