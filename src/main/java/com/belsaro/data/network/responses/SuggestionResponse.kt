/*
 * Suggested data partners in five optional categories, each a nullable list of
 * ListResponse.DataPartner, plus a flag marking the suggestion as global. A category is null when
 * its key is missing from the JSON, which differs from an empty list.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class SuggestionResponse(
    @SerializedName("results") val results: Results,
    @SerializedName("global_suggestion") val isGlobalSuggestion: Boolean
) {
    data class Results(
        @SerializedName("popular") val popular: List<ListResponse.DataPartner>?,
        @SerializedName("employer") val employer: List<ListResponse.DataPartner>?,
        @SerializedName("gig") val gig: List<ListResponse.DataPartner>?,
        @SerializedName("benefits") val benefits: List<ListResponse.DataPartner>?,
        @SerializedName("payroll") val payroll: List<ListResponse.DataPartner>?
    )
}
