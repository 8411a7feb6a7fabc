package com.belsaro.ui.features.connection.error

import androidx.lifecycle.viewModelScope
import com.belsaro.data.network.requests.AccountReauthRequest
import com.belsaro.ui.global.GlobalViewModel
import com.belsaro.ui.global.submitForm
import kotlinx.coroutines.launch

/**
 * Starts re-authenticating the account (POST link/v2/accounts/{id}/reauthenticate) and returns at
 * once; the new account lands in the app state, a failure in resultLiveData.
 */
internal fun GlobalViewModel.reauthAccount(accountId: String, request: AccountReauthRequest) {
    viewModelScope.launch { submitForm(accountId, request) }
}

/**
 * Clears the error selection of the app state (see AppState.reset) before a new attempt.
 */
internal fun GlobalViewModel.reset() = appState.reset()
