/*
 * Resolves a ConnectionEventLogger from the owning component's Koin scope on every invoke, not
 * when the lookup is built.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.analytics.ConnectionEventLogger
import org.koin.android.ext.android.getKoinScope

internal class AnalyticsKoinLookup(
    private val owner: ComponentCallbacks,
) : () -> ConnectionEventLogger {
    override fun invoke(): ConnectionEventLogger = owner.getKoinScope().get()
}
