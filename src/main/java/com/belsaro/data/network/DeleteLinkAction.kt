/*
 * Calls deleteAccount for the given id and passes the response to ResponseChecker.
 */
package com.belsaro.data.network

internal suspend fun LinkRepository.deleteLinkAction(linkId: String) {
    ResponseChecker.throwIfUnsuccessful(
        linkService.deleteAccount(authorization = authHeader, currentUserId = linkId)
    )
}
