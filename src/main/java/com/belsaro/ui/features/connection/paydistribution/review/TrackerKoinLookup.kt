/*
 * Fetches the LinkEventTracker from the owner's Koin scope whenever it is invoked, resolving
 * nothing at construction.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.android.getKoinScope

internal class TrackerKoinLookup(
    private val owner: ComponentCallbacks,
) : () -> LinkEventTracker {
    override fun invoke(): LinkEventTracker = owner.getKoinScope().get()
}
