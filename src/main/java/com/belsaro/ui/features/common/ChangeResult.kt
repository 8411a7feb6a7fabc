/*
 * Pairs an account with its status so that both travel together as one value.
 */
package com.belsaro.ui.features.common

import com.belsaro.data.network.responses.Account
import com.belsaro.ui.model.AccountStatus

internal data class ChangeResult(
    val account: Account,
    val status: AccountStatus,
)
