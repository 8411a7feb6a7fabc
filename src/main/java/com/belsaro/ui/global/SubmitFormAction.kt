package com.belsaro.ui.global

import com.belsaro.data.network.requests.AccountReauthRequest

/**
 * Submits [body] for the account and stores the returned account in the app state.
 */
internal suspend fun GlobalViewModel.submitForm(accessToken: String, body: AccountReauthRequest) {
    try {
        val account = belsaroApi.callApi {
            belsaroApi.linkService.reauthenticateAccount(belsaroApi.authHeader, accessToken, body)
        }
        // Replaced only on success; errors leave the stored account unchanged.
        appState.account.value = account
    } catch (e: Throwable) {
        handleError(e)
    }
}
