/*
 * Request body for screen, holding ScreenEntry items under "records".
 */
package com.belsaro.analytics.internal.request

import com.google.gson.annotations.SerializedName

internal data class ScreenBatch(
    @SerializedName("records")
    val records: List<ScreenEntry>
)
