/*
 * Loads the SDK config for a token through LinkDetailsFetch and, as a side effect, pushes its
 * request timeout into the shared NetworkConfig.
 */
package com.belsaro.data.repositories

import com.belsaro.data.network.LinkDetailsFetch
import com.belsaro.data.network.LinkRepository
import com.belsaro.data.network.NetworkConfig
import com.belsaro.data.network.responses.SdkConfigResponse

class ConfigRepository constructor(
    private val belsaroApi: LinkRepository,
    private val apiConfig: NetworkConfig
) {
    suspend fun loadPageLimit(
        sdkToken: String
    ): SdkConfigResponse {
        val sdkConfig = belsaroApi.callApi(
            call = LinkDetailsFetch(belsaroApi, sdkToken)
        )
        // Only a present requestTimeout changes timeoutMillis; otherwise the earlier value stays,
        // and later readers of this apiConfig see the new value.
        sdkConfig.internal?.connectivity?.requestTimeout?.let {
            apiConfig.timeoutMillis = it.toInt()
        }
        return sdkConfig
    }

    /**
     * The SDK config (customization) of the given flow id.
     */
    suspend fun fetchFlow(flowId: String): SdkConfigResponse = loadPageLimit(flowId)
}
