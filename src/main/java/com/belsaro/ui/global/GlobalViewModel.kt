package com.belsaro.ui.global

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsaro.LinkSession
import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.data.network.CreateLinkAction
import com.belsaro.data.network.LinkRepository
import com.belsaro.data.network.LinkUpdateSubmit
import com.belsaro.data.network.StringLinkCall
import com.belsaro.data.network.SubmitLinkAction
import com.belsaro.data.network.requests.DdsConfigRequest
import com.belsaro.data.network.requests.DdsSubmitRequest
import com.belsaro.data.network.requests.UserActionRequest
import com.belsaro.data.repositories.AuthRepository
import com.belsaro.data.repositories.ProfileRepository
import com.belsaro.ui.features.connection.authentication.login.ErrorPoster
import com.belsaro.ui.utils.AccountStatusNotifier
import kotlinx.coroutines.launch

internal class GlobalViewModel(
    private val belsaroApi: LinkRepository,
    private val appState: AppState,
    private val accountRepository: ProfileRepository,
    private val ddsRepository: AuthRepository,
    private val trackEventManager: LinkEventTracker,
    private val analytics: AnalyticsTracker,
    private val config: LinkSession
): ViewModel() {


    val errorLiveData = MutableLiveData<ErrorState?>()
    val resultLiveData = MutableLiveData<LinkResult?>()
    private var loading = false

    /**
     * Failures are posted through resultLiveData by ErrorPoster.
     */
    private fun handleError(error: Throwable) = ErrorPoster.postError(error, resultLiveData)

    /**
     * Notifies status changes against the account still held, then stores the new one; reversing
     * these steps would compare the account with itself.
     */
    private suspend fun loadAccount(accountId: String) {

        val account = accountRepository.belsaroApi.callApi { StringLinkCall(accountRepository.belsaroApi, accountId) }
        AccountStatusNotifier.notifyStatusChanges(config, account, appState.account.value)
        appState.account.value = account
    }
    fun submitUserAction(accountId: String, userActionId: String,  request: UserActionRequest) {
        loading = false
        viewModelScope.launch {
            try {
                accountRepository.belsaroApi.callApi { LinkUpdateSubmit(accountRepository.belsaroApi, userActionId, request) }
            } catch (ignored: Throwable) {
                // A failed submission is ignored; the account is reloaded either way.
            }
            // The reload runs even when the submission failed, so the account shown reflects the
            // server state.
            try {
                loadAccount(accountId)
            } catch (error: Throwable) {
                handleError(error)
            }
        }
    }

    fun submitRequest(request: DdsSubmitRequest) {
        // Throws NullPointerException if no account is loaded, before any coroutine starts.
        val accountId = appState.account.value!!.accountId
        loading = false
        viewModelScope.launch {
            try {
                // Both outcomes reload the account; an error from the submission itself is not
                // posted.
                ddsRepository.belsaroApi.callApi(refreshCache = true) { CreateLinkAction(ddsRepository.belsaroApi, accountId, request) }
                loadAccount(accountId)
            } catch (error: Throwable) {
                loadAccount(accountId)
            }
        }
    }

    fun resendVerification() {
        val accountId = appState.account.value!!.accountId
        // userTokenOrNull is null whenever the primary status is enabled, so this throws in that
        // case.
        val request = DdsConfigRequest(appState.userTokenOrNull!!)
        loading = false
        viewModelScope.launch {
            try {
                ddsRepository.belsaroApi.callApi(refreshCache = true) { SubmitLinkAction(ddsRepository.belsaroApi, accountId, request) }
                loadAccount(accountId)
            } catch (error: Throwable) {
                handleError(error)
            }
        }
    }

}
