/*
 * Supplies the AnalyticsTracker from the fragment's Koin scope, looking it up on each call rather
 * than at construction.
 */
package com.belsaro.ui.global

import androidx.fragment.app.Fragment
import com.belsaro.analytics.AnalyticsTracker
import org.koin.android.ext.android.getKoinScope

internal class AnalyticsResolver(
	private val fragment: Fragment,
) : () -> AnalyticsTracker {
	override fun invoke(): AnalyticsTracker = fragment.getKoinScope().get<AnalyticsTracker>()
}
