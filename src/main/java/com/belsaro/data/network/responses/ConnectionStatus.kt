/*
 * Connection state parsed by Gson from JSON; each constant's SerializedName equals its string
 * field.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

enum class ConnectionStatus(val string: String) {
    @SerializedName("error")
    ERROR("error"),

    @SerializedName("awaiting_user_action")
    AWAITING_USER_ACTION("awaiting_user_action"),

    @SerializedName("updating")
    UPDATING("updating"),

    @SerializedName("connected")
    CONNECTED("connected"),

    @SerializedName("pending")
    PENDING("pending"),

    @SerializedName("authenticating")
    AUTHENTICATING("authenticating");

    /**
     * True only for PENDING, AUTHENTICATING and UPDATING; the other three states return false.
     */
    fun isInProgress() =
        listOf(PENDING, AUTHENTICATING, UPDATING).contains(this)
}
