/*
 * Content of one screen view: IDs, timestamp, optional context, screen name, properties and event
 * ID. It matches EventPayload, with name taking the place of event.
 */
package com.belsaro.analytics.internal.request

import com.google.gson.annotations.SerializedName

internal data class ScreenRecord(
    @SerializedName("anonymousId")
    val anonymousId: String,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("context")
    val context: RequestContext?,
    @SerializedName("name")
    val name: String,
    @SerializedName("properties")
    val properties: Map<String, Any?>?,
    @SerializedName("eventId")
    val eventId: String
)
