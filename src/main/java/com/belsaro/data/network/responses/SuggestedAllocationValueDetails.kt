/*
 * Value fields of one suggested allocation, parsed by Gson; the bounds are strings, value may be
 * null, and three flags tell whether it is, can be or must be the remainder.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class SuggestedAllocationValueDetails(
    @SerializedName("value")
    var value: String?,

    @SerializedName("min_value")
    var minValue: String,

    @SerializedName("max_value")
    var maxValue: String,

    @SerializedName("is_remainder")
    var isRemainder: Boolean,

    @SerializedName("can_be_remainder")
    var canBeRemainder: Boolean,

    @SerializedName("must_be_remainder")
    var mustBeRemainder: Boolean,

    @SerializedName("can_be_edited")
    var canBeEdited: Boolean
)
