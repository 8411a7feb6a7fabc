/*
 * Operating system name and version, sent as the os part of RequestContext.
 */
package com.belsaro.analytics.internal.request

import com.google.gson.annotations.SerializedName

internal data class PlatformInfo(
    @SerializedName("name")
    val name: String,
    @SerializedName("version")
    val version: String
)
