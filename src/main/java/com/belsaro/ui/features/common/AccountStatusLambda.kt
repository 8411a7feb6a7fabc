/*
 * Turns each account response into a UI result and publishes it. A null response, or a set
 * skipFlag, clears the flag and drops the response, so one skip swallows only the next response.
 * The connection status picks the result. For a connected account whose link item is enabled, the
 * pay distribution status picks it instead. Some branches launch DelayedCurrentUserLoader on the
 * given scope and yield null, which publishes nothing. A non-null result updates appState's status
 * and details LiveData and posts a ChangeResult to resultLiveData.
 */
package com.belsaro.ui.features.common

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MediatorLiveData
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.network.responses.ConnectionStatus
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.data.network.responses.PayDistributionStatus
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.features.connection.paydistribution.models.PartialPd
import com.belsaro.ui.model.CompletedState
import com.belsaro.ui.model.LoadingState
import com.belsaro.ui.model.Success
import com.belsaro.ui.model.UnknownState
import com.belsaro.ui.model.UserAction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal class AccountStatusLambda(
    private val model: OptionPickerState,
    private val skipFlag: Ref.BooleanRef,
    private val scope: LifecycleCoroutineScope,
    private val resultLiveData: MediatorLiveData<ChangeResult>
) : (AccountResponse?) -> Unit {
    override fun invoke(response: AccountResponse?) {
        // A null response still clears the flag, so a pending skip is cancelled without anything
        // being published.
        if (response == null) {
            skipFlag.element = false
            return
        }
        if (skipFlag.element) {
            skipFlag.element = false
            return
        }
        val account = response
        val status = account.connection?.status
        // Throws IllegalStateException when nothing is selected or the selection has no
        // dataPartner. The check comes after the skip checks, so null or skipped responses never
        // need a selection.
        val item = model.appState.selectedItem.value?.dataPartner
            ?: error("Link item is required when resolving account status change")
        val result = when {
            status == ConnectionStatus.ERROR -> LoadingState.INSTANCE
            // Only the first user action is used, and an empty list throws.
            status == ConnectionStatus.AWAITING_USER_ACTION -> UserAction(account.userActions.firstOrNull() ?: error("User action must be set"))
            // A connected account whose link item is not enabled succeeds at once, without looking
            // at payDistribution.
            status == ConnectionStatus.CONNECTED && !PayDistributionUtils.isLinkItemEnabled(model.appState, item) -> Success(null)
            // A null payDistribution or a null status falls to the else branch and yields
            // LoadingState.
            status == ConnectionStatus.CONNECTED -> when (account.payDistribution?.status) {
                PayDistributionStatus.USER_ACTION_REQUIRED -> UserAction(account.userActions.firstOrNull() ?: error("User action must be set"))
                PayDistributionStatus.AWAITING_CONFIRMATION -> CompletedState.INSTANCE
                PayDistributionStatus.SCANNING -> {
                    // The loader runs asynchronously, so UnknownState is published right away
                    // rather than after it.
                    scope.launch { DelayedCurrentUserLoader(model, account)() }
                    UnknownState.INSTANCE
                }
                PayDistributionStatus.AWAITING_CONNECTION, PayDistributionStatus.UPDATING -> {
                    // The id is stored here because the null result below skips the publishing
                    // block.
                    model.appState.detailsLiveData.value = account.accountId
                    scope.launch { DelayedCurrentUserLoader(model, account)() }
                    null
                }
                PayDistributionStatus.ERROR -> {
                    val isLinking = model.appState.isLinking
                    val errorsMap = model.appState.errorMappingValue
                    val errorCode = account.payDistribution?.errorCode
                    val config = errorCode?.let { errorsMap[it] }
                    // The bank-and-card update failure code is never treated as a partial error.
                    val filterNot = errorCode != ErrorMapping.ConnectionStatus.BANK_AND_CARD_UPDATE_FAILED.raw
                    // Example: a code whose mapping has isPartialError true, seen while linking,
                    // gives Success(PartialPd(code)). The same code when not linking, or a code
                    // missing from errorsMap, gives LoadingState.
                    val partial = if (errorCode != null && config?.isPartialError == true && isLinking && filterNot) {
                        PartialPd(errorCode)
                    } else {
                        null
                    }
                    partial?.let { Success(it) } ?: LoadingState.INSTANCE
                }
                PayDistributionStatus.SUCCESS, PayDistributionStatus.IDLE -> Success(null)
                else -> LoadingState.INSTANCE
            }
            else -> {
                // Reached for any other connection status, including null when the account has no
                // connection. Like the updating branch, it records the id, starts the loader and
                // publishes nothing.
                model.appState.detailsLiveData.value = account.accountId
                scope.launch { DelayedCurrentUserLoader(model, account)() }
                null
            }
        }
        result?.let {
            if (result is Success) {
                val specialCase = result.specialCase
                // Success(null) sets distributionConfig back to null, so an earlier partial result
                // does not stay.
                model.appState.distributionConfig = specialCase
            }
            if (result is UserAction) {
                // A user action resets app state before the new status is published.
                model.appState.reset()
            }
            // Status and details are set before resultLiveData, so result observers read
            // already-updated values.
            model.appState.statusLiveData.value = account
            model.appState.detailsLiveData.value = account.accountId
            resultLiveData.value = ChangeResult(account, result)
        }
    }
}
