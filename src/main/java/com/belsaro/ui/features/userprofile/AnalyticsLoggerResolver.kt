/*
 * Resolves a ConnectionEventLogger from the component's Koin scope on each call, with no qualifier
 * and no parameters.
 */
package com.belsaro.ui.features.userprofile

import android.content.ComponentCallbacks
import com.belsaro.analytics.ConnectionEventLogger
import org.koin.android.ext.android.getKoinScope

internal class AnalyticsLoggerResolver(
	private val callbacks: ComponentCallbacks
) : () -> ConnectionEventLogger {
	override fun invoke(): ConnectionEventLogger = callbacks.getKoinScope().get(
		ConnectionEventLogger::class, null, null
	)
}
