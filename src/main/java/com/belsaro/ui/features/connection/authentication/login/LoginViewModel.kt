/*
 * Backs the user verification part of the login flow, exposing read-only StateFlows over
 * internally mutable ones. Construction requires the selected item to carry a login help target
 * item. It copies the app's selection into the error state and starts LoadItemCoroutine in
 * viewModelScope. fetchAccount reuses or fetches a partner and caches it in appState.accountType.
 * trackUserVerificationError reports the screen view together with the current error's code and
 * text.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.data.network.LinkRepository
import com.belsaro.data.network.exceptions.ServerErrorException
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.data.repositories.BelsaroRepository
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState
import com.belsaro.ui.features.search.SearchAdapter
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.ErrorState
import com.belsaro.ui.utils.NavAction
import com.belsaro.ui.utils.NavActionFactory
import com.belsaro.ui.utils.isAccessGranted
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.belsaro.analytics.track

internal class LoginViewModel(
    internal val belsaroApi: LinkRepository,
    internal val appState: AppState,
    internal val progressInterruptionBottomSheetState: ProgressInterruptionState,
    private val searchRepository: BelsaroRepository,
    private val screenEventManager: ConnectionEventLogger,
    internal val trackEventManager: LinkEventTracker
) : ViewModel() {

    /**
     * Computed once at construction from the app config and not updated afterwards.
     */
    val authState: NavAction = NavActionFactory.actionFor(isAccessGranted(appState.config))
    internal val textFlow: MutableStateFlow<String> = MutableStateFlow("")
    val readOnlyTextFlow: StateFlow<String> = textFlow
    internal val enabledFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val readOnlyEnabledFlow: StateFlow<Boolean> = enabledFlow
    private val errorFlow: MutableStateFlow<ErrorState?> = MutableStateFlow(null)
    val readOnlyErrorFlow: StateFlow<ErrorState?> = errorFlow

    /**
     * The internal mutable flows are written by code such as LoadItemCoroutine; screens read them
     * through the read-only counterparts.
     */
    internal val partnerFlow: MutableStateFlow<ListResponse.DataPartner?> = MutableStateFlow(null)
    val readOnlyPartnerFlow: StateFlow<ListResponse.DataPartner?> = partnerFlow

    internal val queryFlow: MutableStateFlow<String> = MutableStateFlow("")
    val readOnlyQueryFlow: StateFlow<String> = queryFlow

    val searchResultFlow: MutableStateFlow<Pair<SearchAdapter.Item, AccountResponse?>?> =
        MutableStateFlow(null)
    val readOnlySearchResultFlow: StateFlow<Pair<SearchAdapter.Item, AccountResponse?>?> =
        searchResultFlow

    val resultLiveData = MutableLiveData<Any?>()

    /**
     * The let block yields the launched Job, so error() throws IllegalStateException only when
     * some link of the targetItem chain is null, which makes construction fail.
     */
    init {
        val selection = appState.selectedItem.value

        selection?.dataPartner?.loginHelpSchema?.targetItem?.let { targetItem ->
            errorFlow.value = appState.selection

            // Runs in viewModelScope, so the load is cancelled when the view model is cleared.
            viewModelScope.launch {
                LoadItemCoroutine(this@LoginViewModel, targetItem).invokeSuspend()
            }
        } ?: error("Required value was null.")
    }

    /**
     * If appState.accountType already has partnerId equal to itemId, it is returned without a
     * request. Otherwise the first filtered result is stored there, so a second call with the same
     * id is served from the cache. An empty result throws ServerErrorException.INSTANCE.
     */
    internal suspend fun fetchAccount(itemId: String): ListResponse.DataPartner {
        val currentAccount = appState.accountType
        return if (currentAccount != null && currentAccount.partnerId == itemId) {
            currentAccount
        } else {
            val result =
                searchRepository.fetchFilteredItems(listOf(itemId), false).firstOrNull()
                    ?: throw ServerErrorException.INSTANCE

            result.also {
                appState.accountType = result
            }
        }
    }

    /**
     * With no error state, both errorCode and errorMessage are sent as null.
     */
    fun trackUserVerificationError() {
        val errorState = errorFlow.value
        val code = errorState?.code
        val message = errorState?.text

        screenEventManager.analytics.track(
            ScreenViewEvent.USER_VERIFICATION,
            mapOf(
                "errorCode" to code,
                "errorMessage" to message
            )
        )
    }

    /** The navigation button of the screen's header: back or close (see authState). */
    val header: NavAction get() = authState

    /** Tracks the user verification screen, with the error it was opened for. */
    fun trackScreen() = trackUserVerificationError()
}
