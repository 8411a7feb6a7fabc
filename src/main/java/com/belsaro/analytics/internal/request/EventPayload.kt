/*
 * Content of one track event: who sent it, when, in what context, the event name and its free-form
 * properties.
 */
package com.belsaro.analytics.internal.request

import com.google.gson.annotations.SerializedName

internal data class EventPayload(
    @SerializedName("anonymousId")
    val anonymousId: String,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("context")
    val context: RequestContext?,
    @SerializedName("eventId")
    val eventId: String,
    @SerializedName("event")
    val event: String,
    @SerializedName("properties")
    val properties: Map<String, Any?>?
)
