/*
 * Drives the expired-token flow: onTokenExpired records analytics and launches the refresh in
 * viewModelScope, and expireResult carries the outcome back to the fragment, null for success or
 * the thrown error.
 */
package com.belsaro.ui.features.expiredtoken

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.trackEvent
import com.belsaro.data.network.LinkRepository
import com.belsaro.ui.global.GlobalDependencies
import kotlinx.coroutines.launch

internal class TokenExpireViewModel(
    internal val newTokenProvider: GlobalDependencies,
    internal val belsaroApi: LinkRepository,
    internal val analytics: AnalyticsTracker,
    private val trackEventManager: LinkEventTracker,
) : ViewModel() {
    val expireResult = MutableLiveData<Throwable?>()
    /**
     * Plain flag, not synchronized, so repeated calls are only deduplicated when made from one
     * thread.
     */
    private var initialized: Boolean = false

    // Runs once per view model, even when the fragment's view is recreated.
    fun onTokenExpired() {
        if (!initialized) {
            initialized = true
            // The analytics link token is set from the repository's user id before the expiry
            // event is tracked.
            analytics.setLinkToken(belsaroApi.userId)
            trackEventManager.trackEvent(event = UserActionEvent.USER_TOKEN_EXPIRED, mapOf("isLinkInit" to false))
            viewModelScope.launch {
                updateToken()
            }
        }
    }
}
