/*
 * Gson body with one dds_config value, which Gson reads from the private field.
 */
package com.belsaro.data.network.requests

import com.google.gson.annotations.SerializedName

class DdsConfigRequest(
    @SerializedName("dds_config")
    private val ddsConfig: String
)
