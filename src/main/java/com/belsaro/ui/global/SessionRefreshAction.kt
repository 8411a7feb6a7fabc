/*
 * Refetches the account with a forced token refresh, then reports it through onAccountLoaded and
 * posts Event(true). Any failure goes to handleError.
 */
package com.belsaro.ui.global

import com.belsaro.AccountData
import com.belsaro.ui.utils.Event

internal suspend fun GlobalViewModel.refreshSession(accountId: String) {
    try {
        // Empty when no account or token is held.
        val deviceToken = appState.account.value?.getToken().orEmpty()
        val api = accountRepository.belsaroApi
        api.callApi(refreshToken = true) {
            checkedLinkCall { getAccount(accountId) }
        }
        config.onAccountLoaded?.invoke(AccountData(accountId, session.userId, deviceToken))
        errorLiveData.value = Event(true)
    } catch (error: Throwable) {
        handleError(error)
    }
}
