package com.belsaro.ui.global

import com.belsaro.AccountData
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.data.network.requests.AccountRequest

internal suspend fun GlobalViewModel.createAccount(accountRequest: AccountRequest) {
    try {
        val account = accountRepository.belsaroApi.callApi(
            allowCacheToken = true,
        ) {
            checkedLinkCall { submit(accountRequest) }
        }
        appState.account.value = account

        // Set before the event is tracked, so the tracking context already holds the new id.
        trackingContext.accountId = account.getId()
        analytics.tracker.trackEvent(UserActionEvent.ACCOUNT_CREATED, emptyMap())

        // The host callback runs last, so any failure above skips it.
        config.onAccountCreated?.invoke(AccountData(account.getId(), account.getType(), account.getToken()))
    } catch (error: Throwable) {
        handleError(error)
    }
}
