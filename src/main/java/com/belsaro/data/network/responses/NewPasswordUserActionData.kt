/*
 * Texts for a new-password prompt, parsed by Gson as one AuthResponse shape; only errorMessage may
 * be null.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class NewPasswordUserActionData(
    @SerializedName("title")
    val title: String,

    @SerializedName("subtitle")
    val subtitle: String,

    @SerializedName("error_message")
    val errorMessage: String?,

    @SerializedName("validation_label")
    val validationLabel: String
) : AuthResponse {
    /**
     * Returns a copy with the other fields kept; passing null clears the message.
     */
    fun withErrorMessage(errorMessage: String?): NewPasswordUserActionData =
        copy(errorMessage = errorMessage)
}
