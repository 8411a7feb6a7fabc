/*
 * Loads a data partner by item id and fills the view model's flows with a search item paired with
 * the matching account, the partner, and its first login-help form label. It also sets the
 * recovery text, with $item replaced by the partner name, and sets enabledFlow false. Any failure,
 * including a missing help form after searchResultFlow is set, goes to ErrorPoster with
 * resultLiveData.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.ui.features.search.SearchItemMapper

internal class LoadItemCoroutine(
    val viewModel: LoginViewModel,
    private val itemId: String
) {


    suspend fun invokeSuspend() {
        try {
            val dataPartner = this.viewModel.fetchAccount(this.itemId)
            val account = (this.viewModel.appState.accounts.value ?: emptyList()).find {
                it.item == itemId
            }
            viewModel.searchResultFlow.value = Pair(SearchItemMapper.toSearchItem(viewModel.appState, dataPartner, account), account)
            val firstLoginForm = dataPartner.firstLoginHelpForm
            val form = checkNotNull(firstLoginForm)
            viewModel.partnerFlow.value = dataPartner
            viewModel.textFlow.value = form.label ?: ""
            val questionForm = viewModel.appState.config.profile?.run {
                userRecoveryText.replace("\$item", dataPartner.name)
            } ?: ""
            viewModel.queryFlow.value = questionForm
            viewModel.enabledFlow.value = false
        } catch (e: Throwable) {
            ErrorPoster.postError(e, this.viewModel.resultLiveData)
        }
    }
}
