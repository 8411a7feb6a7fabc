/*
 * Pay-distribution mapping result parsed by Gson; each field is nullable, so readers must check
 * before use.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class PayDistributionMapping(
    @SerializedName("status")
    var status: PayDistributionStatus?,

    @SerializedName("error_code")
    var errorCode: String?,

    @SerializedName("suggested")
    var suggested: SuggestedPayDistribution?
)
