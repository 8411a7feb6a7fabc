/*
 * Gson body pairing a dds_config string with a client string.
 */
package com.belsaro.data.network.requests

import com.google.gson.annotations.SerializedName

data class ValidationPdRequest(
    @SerializedName("dds_config")
    val ddsConfig: String,
    @SerializedName("client")
    val client: String
)
