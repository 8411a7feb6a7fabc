/*
 * Sends an account update for one link and returns the service result as Any? without checking it.
 */
package com.belsaro.data.network

import com.belsaro.data.network.requests.AccountRequest

class LinkCreateSubmit(
    private val client: LinkRepository,
    private val linkId: String,
    private val request: AccountRequest,
) {
    suspend operator fun invoke(): Any? {
        return client.linkService.updateAccount(linkId, client.authHeader, request)
    }
}
