/*
 * Resolves an AnalyticsTracker from the owner fragment's Koin scope on every invocation, so
 * nothing is looked up until the tracker is actually needed.
 */
package com.belsaro.ui.utils

import android.content.ComponentCallbacks
import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.ui.features.common.BaseFragment
import org.koin.android.ext.android.getKoinScope

internal class AnalyticsProvider(owner: BaseFragment) : () -> AnalyticsTracker {

    // PROPERTIES
    private val owner: ComponentCallbacks = owner

    // OVERRIDES
    override fun invoke(): AnalyticsTracker = owner.getKoinScope().get()
}
