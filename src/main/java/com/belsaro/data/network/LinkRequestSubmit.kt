/*
 * Creates an account from the request with the auth header and returns the raw service result.
 */
package com.belsaro.data.network

import com.belsaro.data.network.requests.AccountRequest

class LinkRequestSubmit(
    private val client: LinkRepository,
    private val request: AccountRequest,
) {
    suspend operator fun invoke(): Any? {
        return client.linkService.createAccount(client.authHeader, request)
    }
}
