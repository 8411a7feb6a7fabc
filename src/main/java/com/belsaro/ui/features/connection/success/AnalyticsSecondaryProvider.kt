/*
 * Resolves a LinkEventTracker from the Koin scope tied to the given ComponentCallbacks, and the
 * lookup runs only when invoke is called.
 */
package com.belsaro.ui.features.connection.success

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope

internal class AnalyticsSecondaryProvider(
  val callbacks: ComponentCallbacks
) : Lambda<LinkEventTracker>(0), Function0<LinkEventTracker> {
    override fun invoke(): LinkEventTracker {
        // Passing no qualifier and no parameters selects the unqualified definition.
        return callbacks.getKoinScope().get(LinkEventTracker::class, null, null)
    }
}
