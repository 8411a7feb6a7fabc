/*
 * Resolves a ConnectionEventLogger from the Koin scope tied to the given ComponentCallbacks, and
 * the lookup runs only when invoke is called.
 */
package com.belsaro.ui.features.connection.success

import android.content.ComponentCallbacks
import com.belsaro.analytics.ConnectionEventLogger
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope

internal class AnalyticsDependencyProvider(
  val callbacks: ComponentCallbacks
) : Lambda<ConnectionEventLogger>(0), Function0<ConnectionEventLogger> {
    override fun invoke(): ConnectionEventLogger {
        // Passing no qualifier and no parameters selects the unqualified definition.
        return callbacks.getKoinScope().get(ConnectionEventLogger::class, null, null)
    }
}
