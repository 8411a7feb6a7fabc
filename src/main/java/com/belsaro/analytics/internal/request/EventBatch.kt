/*
 * Request body for identify, serialized as a "records" array with one EventEntry per record.
 */
package com.belsaro.analytics.internal.request

import com.google.gson.annotations.SerializedName

internal data class EventBatch(
    @SerializedName("records")
    val records: List<EventEntry>
)
