/*
 * Zero-argument function that looks up the LinkEventTracker in the Koin scope of the wrapped
 * ComponentCallbacks.
 */
package com.belsaro.ui.features.forms

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope

// Analytics tracker
internal class AnalyticsKoinLambda(private val componentCallbacks: ComponentCallbacks) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        // The two nulls mean no qualifier and no parameters, so a new lookup happens on every
        // call.
        return componentCallbacks.getKoinScope().get(LinkEventTracker::class, null, null)
    }
}
