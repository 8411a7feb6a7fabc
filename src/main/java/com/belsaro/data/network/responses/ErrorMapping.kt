/*
 * Describes how an error is presented: a message, its messageNoPassword alternative, an optional
 * screen and title, and flags read from ends_flow, cards_pd and is_partial_error. Gson reads each
 * field from the key in its annotation, and the nested enums map connection-state and screen
 * codes.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

/**
 * The three Boolean flags are nullable, so an absent key arrives as null and must be handled apart
 * from false.
 */
data class ErrorMapping(
    @SerializedName("message") val message: String,
    @SerializedName("messageNoPassword") val messageNoPassword: String?,
    @SerializedName("screen") val screen: ErrorScreen?,
    @SerializedName("error_screen_title") val title: String?,
    @SerializedName("ends_flow") val endsFlow: Boolean?,
    @SerializedName("cards_pd") val isCardsPd: Boolean?,
    @SerializedName("is_partial_error") val isPartialError: Boolean?
) {

    enum class ConnectionStatus(val raw: String) {
        @SerializedName("auth_required") AUTH_REQUIRED("auth_required"),
        @SerializedName("authenticating") AUTHENTICATING("authenticating"),
        @SerializedName("invalid_credentials") INVALID_CREDENTIALS("invalid_credentials"),
        @SerializedName("invalid_mfa") INVALID_MFA("invalid_mfa"),
        @SerializedName("bank_and_card_update_failed") BANK_AND_CARD_UPDATE_FAILED("bank_and_card_update_failed"),
        @SerializedName("system_error") SYSTEM_ERROR("system_error"),
        @SerializedName("connection_pending") CONNECTION_PENDING("connection_pending"),
        @SerializedName("ongoing_refresh_disabled") ONGOING_REFRESH_DISABLED("ongoing_refresh_disabled"),
    }

    /**
     * Identify the screen to be shown.
     */
    enum class ErrorScreen(val raw: String) {
        /**
         * login form
         */
        @SerializedName("login") LOGIN("login"),

        /**
         * mfa form
         */
        @SerializedName("mfa") MFA("mfa")
    }
}
