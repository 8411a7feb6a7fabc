/*
 * Selection prompt parsed by Gson as one AuthResponse shape, with texts, an optional type and
 * id/value choices.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class SelectionUserActionData(
    @SerializedName("title")
    var title: String,

    @SerializedName("subtitle")
    var subtitle: String,

    @SerializedName("type")
    var type: String?,

    @SerializedName("values")
    var values: List<SelectionUserActionValue>
) : AuthResponse
