/*
 * Holds optional form text and a string-to-string linkItemMappings table; a key absent from the
 * JSON leaves its field null.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class FormExistingPayrollPlatform(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("formActionButtonLabel") val formActionButtonLabel: String?,
    @SerializedName("linkItemMappings") val linkItemMappings: Map<String, String>?,
)
