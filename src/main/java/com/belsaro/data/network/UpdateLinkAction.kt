/*
 * Sends the map to answerUserForm under the given form id and passes the response to
 * ResponseChecker.
 */
package com.belsaro.data.network

internal suspend fun LinkRepository.updateLinkAction(linkId: String, params: Map<String, String?>) {
    ResponseChecker.throwIfUnsuccessful(
        linkService.answerUserForm(authorization = authHeader, formId = linkId, request = params)
    )
}
