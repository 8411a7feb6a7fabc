/*
 * Gson binds an identities response: a summary of employment length and eligibility flags, plus
 * one record per identity with optional employment dates.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class IdentitiesResponse(

    @SerializedName("summary")
    val summary: Summary,

    @SerializedName("results")
    val results: List<Identity>,
) {

    /**
     * employmentLength is kept as the server's string; nothing here parses it.
     */
    data class Summary(
        @SerializedName("employment_length")
        val employmentLength: String,
        @SerializedName("meets_minimum_requirement")
        val meetsMinimumRequirement: Boolean,
        @SerializedName("insufficient_data")
        val insufficientData: Boolean,
    )

    /**
     * hireDate and terminationDate stay raw strings and may be null, so callers must handle absent
     * dates.
     */
    data class Identity(
        @SerializedName("id")
        val id: String,
        @SerializedName("account")
        val account: String,
        @SerializedName("employment_history_label")
        val employmentHistoryLabel: String?,
        @SerializedName("hire_date")
        val hireDate: String?,
        @SerializedName("termination_date")
        val terminationDate: String?,
    )

}
