package com.belsaro.ui.global

import com.belsaro.data.network.requests.AccountRequest

/**
 * Updates the account with [accountRequest] and stores the returned account in the app state.
 */
internal suspend fun GlobalViewModel.updateAccount(accessToken: String, accountRequest: AccountRequest) {
    try {
        val account = accountRepository.belsaroApi.callApi(
            allowCacheToken = true,
        ) {
            checkedLinkCall { update(accessToken, accountRequest) }
        }
        // The app state changes only after the call succeeds; on failure it keeps the previous
        // account.
        appState.account.value = account
    } catch (e: Throwable) {
        handleError(e)
    }
}
