/*
 * Each call reports a search-cleared event through the trackSearchCleared extension on the stored
 * tracker.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.trackSearchCleared

internal class TrackSearchClearedReference(private val receiver: LinkEventTracker) : Function0<Unit> {
    override fun invoke() {
        receiver.trackSearchCleared()
    }
}
