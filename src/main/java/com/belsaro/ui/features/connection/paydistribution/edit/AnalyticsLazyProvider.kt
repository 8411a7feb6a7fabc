/*
 * Function object that resolves a LinkEventTracker from the given component's Koin scope whenever
 * it is invoked.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.android.getKoinScope

internal class AnalyticsLazyProvider(private val that: ComponentCallbacks) : () -> LinkEventTracker {
    override fun invoke() = that.getKoinScope().get<LinkEventTracker>()
}
