/*
 * Gson request body: credentials become a JSON object of string pairs, and employerId is sent
 * under the key employer.
 */
package com.belsaro.data.network.requests

import com.google.gson.annotations.SerializedName

data class AccountRequest(
    @SerializedName("user")
    val user: String,
    @SerializedName("credentials")
    val credentials: Map<String, String>,
    @SerializedName("item")
    val item: String,
    @SerializedName("dds_config")
    val ddsConfig: String?,
    @SerializedName("employer")
    val employerId: String?,
    @SerializedName("flow")
    val flow: String?
)
