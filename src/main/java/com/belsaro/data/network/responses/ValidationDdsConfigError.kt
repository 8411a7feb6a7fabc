/*
 * Reads an optional list of dds_config error strings from a validation response.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

internal data class ValidationDdsConfigError(
    @SerializedName("dds_config") val ddsConfig: List<String>?
)
