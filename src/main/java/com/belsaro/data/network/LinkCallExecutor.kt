/*
 * Deletes a user form file for one link and returns nothing on success.
 */
package com.belsaro.data.network

class LinkCallExecutor(
    private val client: LinkRepository,
    private val linkId: String,
    private val token: String,
) {
    suspend operator fun invoke() {
        val response = client.linkService.deleteUserFormFile(
            client.authHeader,
            linkId,
            token
        )

        // The status is checked here because invoke returns Unit and callers never see the
        // response.
        ResponseChecker.throwIfUnsuccessful(response)

    }
}
