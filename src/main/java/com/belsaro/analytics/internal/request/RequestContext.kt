/*
 * Context attached to records: SDK info, which may be null, and required OS info.
 */
package com.belsaro.analytics.internal.request

import com.google.gson.annotations.SerializedName

internal data class RequestContext(
    @SerializedName("library")
    val library: SdkInfo?,
    @SerializedName("os")
    val os: PlatformInfo,
)
