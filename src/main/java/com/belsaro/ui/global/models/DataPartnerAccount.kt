/*
 * Pairs a data partner with one account's connection and pay-distribution statuses, their error
 * codes, the account id and the identity. Every field except the partner may be null.
 */
package com.belsaro.ui.global.models

import com.belsaro.data.network.responses.ConnectionStatus
import com.belsaro.data.network.responses.IdentitiesResponse.Identity
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.data.network.responses.PayDistributionStatus

internal data class DataPartnerAccount(
	val dataPartner: DataPartner,
	val status: ConnectionStatus?,
	val errorCode: String?,
	val accountId: String?,
	val payDistributionStatus: PayDistributionStatus?,
	val payDistributionError: String?,
	val identity: Identity?,
)
