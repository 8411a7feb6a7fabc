/*
 * Gson binds the results array of forms, each with status, template, version and free-form data.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class FormsResponse(
    @SerializedName("results")
    val results: List<Form>
) {
    /**
     * Returns the results list itself, not a copy.
     */
    val forms: List<Form>
        get() = results

    /**
     * Values in data are untyped, so Gson reads JSON numbers there as Double and objects as maps.
     */
    data class Form(
        @SerializedName("id")
        val id: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("template")
        val template: String,
        @SerializedName("version")
        val version: String,
        @SerializedName("data")
        val data: Map<String, Any>
    )
}
