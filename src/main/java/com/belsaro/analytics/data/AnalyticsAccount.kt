/*
 * Gson-mapped account record with id, link item and state as non-nullable strings.
 */
package com.belsaro.analytics.data

import com.google.gson.annotations.SerializedName

data class AnalyticsAccount(
    @SerializedName("accountId")
    val accountId: String,
    @SerializedName("linkItem")
    val linkItem: String,
    @SerializedName("state")
    val state: String
)
