/*
 * Groups the suggested card, amount and percent allocations, any of which may be null; callers
 * pick the bank side through amountOrPercentAllocations.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class SuggestedPayDistributionMapping(
    @SerializedName("allow_changing_allocation_type") val allowChangingAllocationType: Boolean,
    @SerializedName("suggested_card_allocations") val suggestedCardAllocations: SuggestedCardAllocations?,
    @SerializedName("suggested_amount_allocations") val suggestedAmountAllocations: SuggestedBankAllocations?,
    @SerializedName("suggested_percent_allocations") val suggestedPercentAllocations: SuggestedBankAllocations?
) {
    /**
     * Falls back to percent only when amount is null, so when both are present the percent set is
     * never returned here.
     */
    fun amountOrPercentAllocations(): SuggestedBankAllocations? {
        return suggestedAmountAllocations ?: suggestedPercentAllocations
    }
}
