/*
 * Fetches the customization config for one link and can be passed wherever a suspend
 * SdkConfigResponse producer is expected.
 */
package com.belsaro.data.network

import com.belsaro.data.network.responses.SdkConfigResponse

class LinkDetailsFetch(
    private val client: LinkRepository,
    private val linkId: String,
) : suspend () -> SdkConfigResponse {
    override suspend operator fun invoke() =
        client.linkService.getCustomization(client.authHeader, linkId)
}
