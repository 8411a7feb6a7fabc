/*
 * Gson body whose fields all default to null; null fields are left out unless Gson serializes
 * nulls.
 */
package com.belsaro.data.network.requests

import com.google.gson.annotations.SerializedName

data class UserActionRequest(
    @SerializedName("mfa_token")
    val mfaToken: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("new_password")
    val newPassword: String? = null
)
