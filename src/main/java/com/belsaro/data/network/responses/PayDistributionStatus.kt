/*
 * State of a pay-distribution mapping as parsed by Gson; each constant's SerializedName equals its
 * string field, and the constant USER_ACTION_REQUIRED maps to awaiting_user_action.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

enum class PayDistributionStatus(val string: String) {
    @SerializedName("awaiting_user_action")
    USER_ACTION_REQUIRED("awaiting_user_action"),

    @SerializedName("awaiting_confirmation")
    AWAITING_CONFIRMATION("awaiting_confirmation"),

    @SerializedName("updating")
    UPDATING("updating"),

    @SerializedName("scanning")
    SCANNING("scanning"),

    @SerializedName("awaiting_connection")
    AWAITING_CONNECTION("awaiting_connection"),

    @SerializedName("error")
    ERROR("error"),

    @SerializedName("success")
    SUCCESS("success"),

    @SerializedName("idle")
    IDLE("idle");

    /**
     * True only for AWAITING_CONNECTION, SCANNING and UPDATING; AWAITING_CONFIRMATION and
     * USER_ACTION_REQUIRED return false.
     */
    fun isInProgress() =
        listOf(AWAITING_CONNECTION, SCANNING, UPDATING).contains(this)
}
