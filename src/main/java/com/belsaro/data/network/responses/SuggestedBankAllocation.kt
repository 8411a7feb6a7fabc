package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

/**
 * One suggested allocation, keyed by id, grouping its display, removal and value details.
 */
data class SuggestedBankAllocation(
    @SerializedName("id")
    var id: String,

    @SerializedName("display_details")
    var displayDetails: SuggestedAllocationDisplayDetails,

    @SerializedName("removal_details")
    var removalDetails: SuggestedAllocationRemovalDetails,

    @SerializedName("value_details")
    var valueDetails: SuggestedAllocationValueDetails
) {
    /** The allocation id, for callers that read it as a function. */
    fun id(): String = id
}
