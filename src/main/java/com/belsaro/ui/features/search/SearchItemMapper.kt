/*
 * Builds a search list item from a data partner and the user's matching account by flattening the
 * account's connection, pay-distribution and user-action fields. A null account yields null ids
 * and statuses and false flags. Connection state decides which errors apply: an account that is
 * connected, or in error with a pending error, gets neither a link-item error nor an unsupported
 * status.
 */
package com.belsaro.ui.features.search

import com.belsaro.data.network.responses.Account
import com.belsaro.data.network.responses.ConnectionStatus
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.ui.features.connection.paydistribution.getLinkItemError
import com.belsaro.ui.global.AppState
import com.belsaro.ui.model.GigSupportStatus

/**
 * Maps inputs to a [SearchAdapter.Item].
 */
internal abstract class SearchItemMapper {

    companion object {
        fun toSearchItem(
            appState: AppState, linkItem: DataPartner, account: Account?
        ): SearchAdapter.Item {
            val linkItemId = account?.accountId
            val connectionStatus = account?.connection?.status
            val connectionErrorCode = account?.connection?.errorCode
            val pdStatus = account?.payDistribution?.status
            val pdErrorCode = account?.payDistribution?.errorCode
            val hasSubmittedDocuments = account?.hasSubmittedDocuments ?: false
            val wasConnectedWithPd = account?.wasConnected == true
            val isEntirePd = account?.isEntirePd == true
            // True only when the suggestion carries both percent and amount allocations; false if
            // any part is missing.
            val hasPercentAndAmount = account?.payDistribution
                ?.suggested
                ?.let { it.suggestedPercentAllocations != null && it.suggestedAmountAllocations != null }
                ?: false

            // Since && binds tighter than ||, this reads: CONNECTED, or ERROR together with
            // hasPendingError.
            val isConnectedOrHasSuccessfulPD = account?.connection?.status == ConnectionStatus.CONNECTED ||
                    account?.connection?.status == ConnectionStatus.ERROR && account?.hasPendingError == true

            val linkItemError =
                if (isConnectedOrHasSuccessfulPD) null else getLinkItemError(appState, linkItem)

            // Yields a status only when the app state is active and the account is not connected;
            // kinds "gig" and "benefits" map to their unsupported status, and any other kind gives
            // null.
            fun hasUnsupportedError(): GigSupportStatus? {
                return if (appState.isStatusActive) {
                    if (!isConnectedOrHasSuccessfulPD) {
                        when (linkItem.kind) {
                            "gig" -> GigSupportStatus.GIG_UNSUPPORTED
                            "benefits" -> GigSupportStatus.BENEFITS_UNSUPPORTED
                            else -> null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            val linkItemUnsupportedError = hasUnsupportedError()
            // Matches against the form link item and the profile id. With no account,
            // the item is never a duplicate.
            val isDuplicate = account?.isMatchedBy(
                listOf(
                    appState.config.response?.internal?.forms?.formLinkItemId ?: "",
                    appState.config.profileId
                )
            ) ?: false
            // Only the first user action counts; null when there is no account or no action.
            val userActionType = account?.userActions?.firstOrNull()?.type

            // Arguments are positional, so their order must match the Item constructor's
            // parameters.
            return SearchAdapter.Item(
                linkItemId, connectionStatus, connectionErrorCode, linkItem, pdStatus,
                pdErrorCode, hasSubmittedDocuments, wasConnectedWithPd, isEntirePd,
                hasPercentAndAmount, linkItemError, linkItemUnsupportedError, isDuplicate, userActionType
            )
        }
    }
}
