/*
 * Error code and detail message, each null when absent from JSON.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class BasicErrorResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("detail") val detail: String?
)
