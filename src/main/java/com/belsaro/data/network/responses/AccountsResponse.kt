/*
 * Wraps the results list, and accounts returns that same list, possibly null.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class AccountsResponse(
    @SerializedName("results") val results: List<AccountResponse>?
) {
    val accounts: List<AccountResponse>?
        get() = results
}
