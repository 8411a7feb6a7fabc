/*
 * Wraps one ScreenRecord under "value" for a screen batch.
 */
package com.belsaro.analytics.internal.request

import com.google.gson.annotations.SerializedName

internal data class ScreenEntry(
    @SerializedName("value")
    val value: ScreenRecord
) {
    /**
     * Always null, like the other entry keys.
     */
    @SerializedName("key")
    val key: String? = null
}
