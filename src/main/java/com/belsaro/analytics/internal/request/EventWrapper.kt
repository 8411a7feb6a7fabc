/*
 * Wraps one EventPayload under "value" for a track batch.
 */
package com.belsaro.analytics.internal.request

import com.google.gson.annotations.SerializedName

internal data class EventWrapper(
    @SerializedName("value")
    val value: EventPayload
) {
    /**
     * Always null, like the key in EventEntry.
     */
    @SerializedName("key")
    val key: String? = null
}
