/*
 * Sends a reauthentication request for one link and returns the service result unchecked, typed as
 * Any?.
 */
package com.belsaro.data.network

import com.belsaro.data.network.requests.AccountReauthRequest

class LinkDeleteSubmit(
    private val client: LinkRepository,
    private val linkId: String,
    private val request: AccountReauthRequest,
) {
    suspend operator fun invoke(): Any? {
        return client.linkService.reauthenticateAccount(client.authHeader, linkId, request)
    }
}
