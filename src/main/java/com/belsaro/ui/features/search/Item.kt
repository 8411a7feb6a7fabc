package com.belsaro.ui.features.search

import com.belsaro.data.network.responses.ConnectionStatus
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.data.network.responses.PayDistributionStatus
import com.belsaro.data.network.responses.UserActionType
import com.belsaro.ui.model.ConnectionStatusModel
import com.belsaro.ui.model.GigSupportStatus

/**
 * Holds one search result's connection, pay distribution and support state. Data class equality
 * and copy cover every field, so changing any flag gives a different Item.
 */
data class Item constructor(
    val accId: String?,
    val partnerStatus: ConnectionStatus?,
    val partnerErrorCode: String?,
    val dataPartner: DataPartner,
    val payDistributionStatus: PayDistributionStatus?,
    val payDistributionError: String?,
    val hasSubmittedDocuments: Boolean,
    val wasConnected: Boolean,
    val isEntirePd: Boolean,
    val isPercentAndAmount: Boolean,
    val ddsIssue: ConnectionStatusModel?,
    val ehUnsupportedIssue: GigSupportStatus?,
    val isPresentableAccount: Boolean,
    val userActionType: UserActionType?
)
