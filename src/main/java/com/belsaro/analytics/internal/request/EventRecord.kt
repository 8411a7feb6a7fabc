/*
 * Content of one identify record: user and anonymous IDs, timestamp, optional context and event
 * ID, with no event name or properties.
 */
package com.belsaro.analytics.internal.request

import com.google.gson.annotations.SerializedName

internal data class EventRecord(
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("anonymousId")
    val anonymousId: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("context")
    val context: RequestContext?,
    @SerializedName("eventId")
    val eventId: String
)
