/*
 * Resolves a ConnectionEventLogger from the Koin scope tied to the given component callbacks on
 * each invocation; this class keeps no copy of the result.
 */
package com.belsaro.ui.features.intro

import android.content.ComponentCallbacks
import com.belsaro.analytics.ConnectionEventLogger
import org.koin.android.ext.android.getKoinScope

private class AnalyticsResolver(
    private val callbacks: ComponentCallbacks,
): () -> ConnectionEventLogger {

    override fun invoke(): ConnectionEventLogger = callbacks.getKoinScope().get(
        clazz = ConnectionEventLogger::class,
        qualifier = null,
        parameters = null)
}
