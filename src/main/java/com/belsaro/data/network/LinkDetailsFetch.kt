package com.belsaro.data.network

class LinkDetailsFetch(
    private val client: LinkRepository,
    private val linkId: String,
) {
    /**
     * Fetches the customization for one link. The return type follows getCustomization.
     */
    suspend operator fun invoke() =
        client.linkService.getCustomization(client.authHeader, linkId)
}
