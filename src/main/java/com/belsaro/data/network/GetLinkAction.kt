/*
 * Calls deleteUserFormFiles with the id as form id, then passes the response to ResponseChecker.
 */
package com.belsaro.data.network

internal suspend fun LinkRepository.getLinkAction(linkId: String) {
    ResponseChecker.throwIfUnsuccessful(
        linkService.deleteUserFormFiles(authorization = authHeader, formId = linkId)
    )
}
