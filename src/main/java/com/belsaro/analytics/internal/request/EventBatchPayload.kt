/*
 * Request body for track, holding EventWrapper items under the same "records" key as the other
 * batches.
 */
package com.belsaro.analytics.internal.request

import com.google.gson.annotations.SerializedName

internal data class EventBatchPayload(
    @SerializedName("records")
    val records: List<EventWrapper>
)
