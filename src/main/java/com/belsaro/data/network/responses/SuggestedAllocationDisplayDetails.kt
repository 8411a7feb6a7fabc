/*
 * Display fields of one suggested allocation, parsed by Gson; only destinationNumber and the two
 * flags are non-null, so labels, method and units need null checks.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class SuggestedAllocationDisplayDetails(
    @SerializedName("destination_label")
    var destinationLabel: String?,

    @SerializedName("destination_number")
    var destinationNumber: String,

    @SerializedName("method")
    var method: String?,

    @SerializedName("is_client")
    var isClient: Boolean,

    @SerializedName("is_new")
    var isNew: Boolean,

    @SerializedName("units")
    var units: String?,

    @SerializedName("original_value_label")
    var originalValueLabel: String?
)
