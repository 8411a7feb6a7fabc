/*
 * SDK name and version, sent as the library part of RequestContext.
 */
package com.belsaro.analytics.internal.request

import com.google.gson.annotations.SerializedName

internal data class SdkInfo(
    @SerializedName("name")
    val name: String,
    @SerializedName("version")
    val version: String = "5.5.2"
)
