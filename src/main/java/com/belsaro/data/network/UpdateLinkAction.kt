package com.belsaro.data.network

/**
 * Throws when the service reports an unsuccessful response; returns nothing.
 */
internal suspend fun LinkRepository.updateLinkAction(linkId: String, params: MutableMap<String, Any>) {
    ResponseChecker.throwIfUnsuccessful(
        linkService.answerUserForm(token = authHeader, userFormID = linkId, answers = params)
    )
}
