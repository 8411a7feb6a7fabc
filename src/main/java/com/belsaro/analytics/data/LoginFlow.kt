/*
 * Login flow kinds stored by Gson as readable labels, with DDS written as "PD Review".
 */
package com.belsaro.analytics.data

import com.google.gson.annotations.SerializedName

internal enum class LoginFlow {
    @SerializedName("PD Review")
    DDS,

    @SerializedName("Login")
    LOGIN,

    @SerializedName("Login help")
    LOGIN_HELP
}
