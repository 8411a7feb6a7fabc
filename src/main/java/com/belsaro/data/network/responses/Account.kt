package com.belsaro.data.network.responses

/**
 * An account as returned by link/v2/accounts; the JSON model is [AccountResponse].
 */
typealias Account = AccountResponse
