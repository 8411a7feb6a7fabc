/*
 * Declares the suspend Retrofit calls for user actions, plugin lookup and customization lookup,
 * each returning its parsed response body.
 */
package com.belsaro.data.network.services

import com.belsaro.data.network.requests.TokenRequest
import com.belsaro.data.network.responses.CustomizationResponse
import com.belsaro.data.network.responses.PluginResponse
import com.belsaro.data.network.responses.UserActionResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface AppService {

    /**
     * These paths start with a slash, so Retrofit resolves them from the host root and drops any
     * path in the base URL.
     */
    @POST("/link/v1/users/actions")
    suspend fun postUserActions(@Body tokenRequest: TokenRequest): UserActionResponse

    @GET("/link/v1/plugins/{linkKey}")
    suspend fun getPlugin(@Path("linkKey") linkKey: String): PluginResponse

    @GET("/link/v1/customizations/{customizationId}")
    suspend fun getCustomization(@Path("customizationId") customizationId: String): CustomizationResponse
}
