/*
 * Sends the config request through updateDds for the given id and returns the service result
 * unchecked.
 */
package com.belsaro.data.network

import com.belsaro.data.network.requests.DdsConfigRequest

internal suspend fun LinkRepository.submitLinkAction(linkId: String, request: DdsConfigRequest) =
    linkService.updateDds(authorization = authHeader, currentUserId = linkId, request = request)
