package com.belsaro.ui.features.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.belsaro.data.network.responses.PayDistributionStatus
import com.belsaro.ui.global.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

/**
 * Follows the pay distribution of the selected account while a deposit update is verified.
 */
internal class AccountStatusWatcher(private val appState: AppState) {
    /**
     * True once the account's pay distribution succeeded, false while it is not (yet) done, null
     * while no account is loaded. It emits for as long as [scope] is active.
     */
    fun statusLiveData(scope: CoroutineScope): LiveData<Boolean?> =
        appState.account.asFlow()
            .map { account -> account?.dds?.status?.let { it == PayDistributionStatus.SUCCESS } }
            .asLiveData(scope.coroutineContext)
}
