/*
 * Resolves a ConnectionEventLogger from the Koin scope of the given Android component on every
 * call; no instance is cached here.
 */
package com.belsaro.ui.features.forms

import android.content.ComponentCallbacks
import com.belsaro.analytics.ConnectionEventLogger
import org.koin.android.ext.android.getKoinScope

internal class KoinAnalyticsFactory(private val callbacks: ComponentCallbacks) : () -> ConnectionEventLogger {

    override fun invoke(): ConnectionEventLogger =
        callbacks.getKoinScope().get()
}
