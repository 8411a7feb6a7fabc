package com.belsaro.ui.global

import com.belsaro.data.network.requests.AccountRequest

/**
 * Updates the account with [accountRequest] and stores the returned account in the app state.
 */
internal suspend fun GlobalViewModel.updateAccount(accessToken: String, accountRequest: AccountRequest) {
    try {
        val account = belsaroApi.callApi {
            belsaroApi.linkService.updateAccount(accessToken, belsaroApi.authHeader, accountRequest)
        }
        // The app state changes only after the call succeeds; on failure it keeps the previous
        // account.
        appState.account.value = account
    } catch (e: Throwable) {
        handleError(e)
    }
}

/**
 * [updateAccount] as a coroutine block (viewModelScope.launch(block = ...)); the last argument is
 * the continuation a compiled lambda takes, always null here.
 */
internal class UpdateAccountAction(
    private val viewModel: GlobalViewModel,
    private val accountId: String,
    private val accountRequest: AccountRequest,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        viewModel.updateAccount(accountId, accountRequest)
}
