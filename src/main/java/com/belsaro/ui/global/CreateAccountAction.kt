package com.belsaro.ui.global

import com.belsaro.AccountData
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.data.network.requests.AccountRequest

internal suspend fun GlobalViewModel.createAccount(accountRequest: AccountRequest) {
    try {
        val account = belsaroApi.callApi {
            belsaroApi.linkService.createAccount(belsaroApi.authHeader, accountRequest)
        }
        appState.account.value = account
        // The user's Connect created the account: a first link is in progress (see AccountStatusLambda).
        appState.isLinking = true

        // Set before the event is tracked, so the tracking context already holds the new id.
        analytics.accountId = account.id
        trackEventManager.tracker.trackEvent(UserActionEvent.ACCOUNT_CREATED, emptyMap())

        // The host callback runs last, so any failure above skips it.
        config.onAccountCreated?.invoke(account.toAccountData())
    } catch (error: Throwable) {
        handleError(error)
    }
}

/**
 * [createAccount] as a coroutine block (viewModelScope.launch(block = ...)); the last argument is
 * the continuation a compiled lambda takes, always null here.
 */
internal class CreateAccountAction(
    private val viewModel: GlobalViewModel,
    private val accountRequest: AccountRequest,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.createAccount(accountRequest)
}
