package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

/**
 * One card entry inside SuggestedCardAllocations. Both detail objects are declared required.
 */
data class SuggestedCardAllocation(
    @SerializedName("id") val id: String,
    @SerializedName("display_details") val displayDetails: SuggestedAllocationDisplayDetails,
    @SerializedName("removal_details") val removalDetails: SuggestedAllocationRemovalDetails
) {
    /** The allocation id, for callers that read it as a function. */
    fun id(): String = id
}
