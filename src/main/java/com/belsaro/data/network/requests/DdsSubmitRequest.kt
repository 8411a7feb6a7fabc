/*
 * Gson body whose dds_update object holds a dds_config string plus nullable lists of allocations
 * and cards.
 */
package com.belsaro.data.network.requests

import com.google.gson.annotations.SerializedName

data class DdsSubmitRequest(
    @SerializedName("dds_update")
    val ddsUpdate: Update
) {
    data class Update(
        @SerializedName("dds_config")
        val ddsConfig: String,
        @SerializedName("allocations")
        val allocations: List<BankAllocation>?,
        @SerializedName("cards")
        val cards: List<Card>?
    )

    /**
     * An allocation is keyed by id, and its value is sent as a string whatever its type.
     */
    data class BankAllocation(
        @SerializedName("id")
        val id: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("value")
        val value: String
    )

    data class Card(
        @SerializedName("id")
        val id: String
    )
}
