/*
 * Recovers from an expired user token. It records the expiry for analytics and refreshes the
 * token, then reruns IntroLoader in the view model scope and marks loading done. IntroLoader calls
 * this handler when its steps throw ErrorTypeUnsupported.
 */
package com.belsaro.ui.features.intro

import androidx.lifecycle.viewModelScope
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.ui.features.connection.authentication.login.ErrorPoster
import kotlinx.coroutines.launch
import com.belsaro.ui.global.refresh

internal class ExpiredTokenHandler(
    private val viewModel: IntroLoadingViewModel
) {
    suspend operator fun invoke() {
        try {
            // The user id becomes the analytics link token, as at sign-in (LinkRepository.saveToken),
            // before the expiry event is tracked.
            viewModel.analytics.setLinkToken(viewModel.belsaroApi.userId)
            viewModel.trackEventManager.tracker.track(
                UserActionEvent.USER_TOKEN_EXPIRED,
                mapOf("isLinkInit" to true)
            )

            viewModel.newTokenProvider.refresh()

            // This call returns without waiting for the launched block, and errors thrown inside
            // that block are not caught by the surrounding try.
            viewModel.viewModelScope.launch {
                IntroLoader(viewModel)()
                viewModel.onLoaded()
            }
        } catch (e: Throwable) {
            ErrorPoster.postError(e, viewModel.statusLiveData)
        }
    }
}
