package com.belsaro.data.network.responses

/**
 * The page returned by GET link/v2/accounts; the JSON model is [AccountsResponse].
 */
typealias AccountListResponse = AccountsResponse
