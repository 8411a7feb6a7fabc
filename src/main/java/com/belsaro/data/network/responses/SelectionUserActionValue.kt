/*
 * One selectable choice of a selection prompt, parsed by Gson.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class SelectionUserActionValue(
    @SerializedName("id")
    var id: String,

    @SerializedName("value")
    var value: String
)
