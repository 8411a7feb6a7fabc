package com.belsaro.ui.features.search

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.android.getKoinScope

/**
 * # TrackEventManagerProvider
 *
 * Issue a Koin DI call to receive a [LinkEventTracker]
 */
internal class TrackEventManagerProvider(
    private val callbacks: ComponentCallbacks
) : () -> LinkEventTracker {
    override fun invoke(): LinkEventTracker {
        // Resolved from the component's Koin scope on every call. Koin throws if no
        // LinkEventTracker is bound there.
        return callbacks.getKoinScope().get(LinkEventTracker::class)
    }
}
