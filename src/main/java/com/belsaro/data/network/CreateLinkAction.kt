/*
 * Submits the request through submitDds for the given id and returns the service result unchecked.
 */
package com.belsaro.data.network

import com.belsaro.data.network.requests.DdsSubmitRequest

internal suspend fun LinkRepository.createLinkAction(linkId: String, request: DdsSubmitRequest) =
    linkService.submitDds(authorization = authHeader, currentUserId = linkId, request = request)
