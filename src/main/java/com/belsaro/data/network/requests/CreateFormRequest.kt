/*
 * Gson body pairing an account with a template, sent as form_template.
 */
package com.belsaro.data.network.requests

import com.google.gson.annotations.SerializedName

data class CreateFormRequest(
    @SerializedName("account")
    val account: String,
    @SerializedName("form_template")
    val formTemplate: String
)
