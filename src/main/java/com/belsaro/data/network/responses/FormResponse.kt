/*
 * Carries only the id field of a form-related response.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class FormResponse(
    @SerializedName("id") val id: String
)
