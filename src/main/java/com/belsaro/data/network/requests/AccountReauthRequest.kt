/*
 * Gson body holding one nullable value, sent as dds_config.
 */
package com.belsaro.data.network.requests

import com.google.gson.annotations.SerializedName

data class AccountReauthRequest(
    @SerializedName("dds_config")
    val ddsConfig: String?
)
