/*
 * Resolves a LinkEventTracker from the component's Koin scope on each call, with no qualifier and
 * no parameters.
 */
package com.belsaro.ui.features.userprofile

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.android.getKoinScope

internal class AnalyticsTrackerResolver(
	private val callbacks: ComponentCallbacks
) : () -> LinkEventTracker {
	override fun invoke(): LinkEventTracker = callbacks.getKoinScope().get(
		LinkEventTracker::class, null, null
	)
}
