/*
 * Sends the URL and label as a ValidationPdRequest to validateDdsConfig and passes the response to
 * ResponseChecker.
 */
package com.belsaro.data.network

import com.belsaro.data.network.requests.ValidationPdRequest

internal suspend fun LinkRepository.connectLinkAction(url: String, label: String) {
    val request = ValidationPdRequest(ddsConfig = url, client = label)
    ResponseChecker.throwIfUnsuccessful(
        linkService.validateDdsConfig(authorization = authHeader, request = request)
    )
}
