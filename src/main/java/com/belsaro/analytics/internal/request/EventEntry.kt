/*
 * Wraps one EventRecord under "value" for an identify batch.
 */
package com.belsaro.analytics.internal.request

import com.google.gson.annotations.SerializedName

internal data class EventEntry(
    @SerializedName("value")
    val value: EventRecord
) {
    /**
     * Declared outside the constructor, so it is always null and left out of equals, hashCode and
     * copy.
     */
    @SerializedName("key")
    val key: String? = null
}
