/*
 * Models one response item that pairs an id and a label with a flag for whether editing is
 * allowed.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class EntireAllocationDetails(
    @SerializedName("id") val id: String,
    @SerializedName("entire_label") val entireLabel: String,
    @SerializedName("allow_editing") val allowEditing: Boolean
)
