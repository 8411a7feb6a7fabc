/*
 * Submits a user action for one link and returns the service result as Any? with no response
 * check.
 */
package com.belsaro.data.network

import com.belsaro.data.network.requests.UserActionRequest

class LinkUpdateSubmit(
    private val client: LinkRepository,
    private val linkId: String,
    private val request: UserActionRequest,
) {
    suspend operator fun invoke(): Any? {
        return client.linkService.submitUserAction(client.authHeader, linkId, request)
    }
}
