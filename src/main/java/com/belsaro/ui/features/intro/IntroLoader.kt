/*
 * Runs the intro loading sequence. It saves the configured user token, then stores the returned
 * token as the search query and the analytics client id. It then fetches the session, saves and
 * refreshes with the flow id, and sets the item, verified and error flags to true. An
 * ErrorTypeUnsupported hands over to ExpiredTokenHandler, and other errors become a statusLiveData
 * event.
 */
package com.belsaro.ui.features.intro

import com.belsaro.ui.global.models.ErrorTypeUnsupported
import com.belsaro.ui.utils.Event
import kotlinx.coroutines.coroutineScope

internal class IntroLoader(
    private val viewModel: IntroLoadingViewModel
) {
    suspend operator fun invoke() {
        try {
            val userToken = viewModel.belsaroApi.saveToken(
                viewModel.config.userToken
            )
            viewModel.appState.searchQuery = userToken
            viewModel.analytics.clientId = userToken
            IntroLoadingViewModel.fetchSession(viewModel)
            IntroLoadingViewModel.saveAndRefresh(viewModel, viewModel.config.flowId)
            viewModel.itemsLiveData.value = true
            viewModel.appState.isVerified = true
            viewModel.errorLiveData.value = true
        } catch (e: Throwable) {
            if (e is ErrorTypeUnsupported) {
                coroutineScope {
                    ExpiredTokenHandler(viewModel)()
                }
            } else {
                viewModel.statusLiveData.value = Event(e)
            }
        } finally {
            // Runs after success and failure alike, so each call tracks the link-opened event.
            IntroLoadingViewModel.trackLinkOpened(viewModel)
        }
    }
}
