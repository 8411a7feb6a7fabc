/*
 * Gson-mapped list entry in which every field may be null.
 */
package com.belsaro.analytics.data

import com.google.gson.annotations.SerializedName

data class AnalyticsListItem(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("errorCode")
    val errorCode: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("accountId")
    val accountId: String?
) {
    /**
     * Builds an entry from only an id and name, leaving the error code, status and account id
     * null.
     */
    constructor(id: String?, name: String?) : this(
        id = id,
        name = name,
        errorCode = null,
        status = null,
        accountId = null
    )
}
