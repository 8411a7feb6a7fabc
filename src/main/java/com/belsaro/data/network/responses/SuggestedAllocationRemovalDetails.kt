/*
 * Removal flags of one suggested allocation, parsed by Gson; the immutable flags change only
 * through copies.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class SuggestedAllocationRemovalDetails(
    @SerializedName("is_removed")
    val isRemoved: Boolean,

    @SerializedName("can_be_removed")
    val canBeRemoved: Boolean,

    @SerializedName("must_be_removed")
    val mustBeRemoved: Boolean
) {
    /**
     * Copies the details with only isRemoved replaced; canBeRemoved and mustBeRemoved carry over
     * unchanged.
     */
    fun withRemoved(isRemoved: Boolean): SuggestedAllocationRemovalDetails =
        copy(isRemoved = isRemoved)

    companion object {
        /** Static form of [withRemoved], for callers that pass the details. */
        fun withRemoved(details: SuggestedAllocationRemovalDetails, isRemoved: Boolean) =
            details.withRemoved(isRemoved)
    }
}
