package com.belsaro.ui.global

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsaro.AccountData
import com.belsaro.LinkSession
import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.data.network.createLinkAction
import com.belsaro.data.network.LinkRepository
import com.belsaro.data.network.LinkUpdateSubmit
import com.belsaro.data.network.StringLinkCall
import com.belsaro.data.network.submitLinkAction
import com.belsaro.data.network.requests.DdsConfigRequest
import com.belsaro.data.network.requests.DdsSubmitRequest
import com.belsaro.data.network.requests.UserActionRequest
import com.belsaro.data.repositories.AuthRepository
import com.belsaro.data.repositories.ProfileRepository
import com.belsaro.data.repositories.unlinkProfileAccount
import com.belsaro.ui.features.connection.authentication.login.ErrorPoster
import com.belsaro.ui.utils.AccountStatusNotifier
import kotlinx.coroutines.launch

internal class GlobalViewModel(
    val belsaroApi: LinkRepository,
    val appState: AppState,
    val accountRepository: ProfileRepository,
    private val ddsRepository: AuthRepository,
    val trackEventManager: LinkEventTracker,
    val analytics: AnalyticsTracker,
    val config: LinkSession
): ViewModel() {


    val errorLiveData = MutableLiveData<ErrorState?>()
    val resultLiveData = MutableLiveData<LinkResult?>()
    private var loading = false

    /**
     * Failures are posted through resultLiveData by ErrorPoster.
     */
    internal fun handleError(error: Throwable) = ErrorPoster.postError(error, resultLiveData)

    /**
     * Notifies status changes against the account still held, then stores the new one; reversing
     * these steps would compare the account with itself.
     */
    internal suspend fun loadAccount(accountId: String) {

        val account = belsaroApi.callApi { belsaroApi.StringLinkCall(accountId) }
        AccountStatusNotifier.notifyStatusChanges(config, account, appState.account.value)
        appState.account.value = account
    }
    fun submitUserAction(accountId: String, userActionId: String,  request: UserActionRequest) {
        loading = false
        viewModelScope.launch {
            try {
                belsaroApi.callApi { LinkUpdateSubmit(belsaroApi, userActionId, request)() }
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
                belsaroApi.callApi(isRetryable = true) { belsaroApi.createLinkAction(accountId, request) }
                loadAccount(accountId)
            } catch (error: Throwable) {
                try {
                    loadAccount(accountId)
                } catch (reloadError: Throwable) {
                    handleError(reloadError)
                }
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
                belsaroApi.callApi(isRetryable = true) { belsaroApi.submitLinkAction(accountId, request) }
                loadAccount(accountId)
            } catch (error: Throwable) {
                handleError(error)
            }
        }
    }

    /**
     * Loads the account again (GET link/v2/accounts/{id}) into the app state; a failure goes to
     * resultLiveData (tokenLogin). The connecting screen polls the account with it.
     */
    suspend fun loadCurrentUser(accountId: String) = tokenLogin(accountId)

    /**
     * Revokes access: deletes the account (DELETE link/v2/accounts/{id}), tells the host through
     * onAccountRemoved, and posts to errorLiveData, which takes the screen to the removed screen.
     */
    fun removeAccount(accountId: String) {
        viewModelScope.launch {
            try {
                val removed = appState.account.value?.takeIf { it.id == accountId }
                accountRepository.unlinkProfileAccount(accountId)
                config.onAccountRemoved?.invoke(
                    removed?.toAccountData() ?: AccountData(accountId, belsaroApi.userId, "")
                )
                errorLiveData.value = ErrorState("account_removed", accountId)
            } catch (error: Throwable) {
                handleError(error)
            }
        }
    }

    /** The link item the user chose: the app state's selection. */
    internal val selectedLinkItem: MutableLiveData<com.belsaro.ui.global.models.DataPartnerAccount?>
        get() = appState.selectedItem

    /** The outcomes of this view model's requests, for a screen that starts the flow over. */
    internal val linkFlow = LinkFlowState()

    internal inner class LinkFlowState {
        /** The failure of the last request ([resultLiveData]). */
        val result: MutableLiveData<LinkResult?> get() = resultLiveData

        /** Forgets the outcome of the last account removal ([errorLiveData]). */
        fun reset() {
            errorLiveData.value = null
        }
    }
}
