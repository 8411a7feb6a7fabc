/*
 * Holds four optional strings that Gson reads from the mfa_type, mfa_message, placeholder and
 * error_message keys, and implements AuthResponse. toString, equals and hashCode are written by
 * hand over all four fields, and each of them treats null as a value of its own.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

internal class MfaUserActionData(
    @SerializedName("mfa_type")
    val mfaType: String?,
    @SerializedName("mfa_message")
    val mfaMessage: String?,
    @SerializedName("placeholder")
    val placeholder: String?,
    @SerializedName("error_message")
    val errorMessage: String?
) : AuthResponse {
    override fun toString(): String {
        return "MfaUserActionData(mfaType=$mfaType, mfaMessage=$mfaMessage, placeholder=$placeholder, errorMessage=$errorMessage)"
    }

    /**
     * Example: all four fields null give 0. With only errorMessage set to "a" the result is 97,
     * and with only mfaType set to "a" it is 97*31*31*31 = 2889727.
     */
    override fun hashCode(): Int {
        return (((mfaType?.hashCode() ?: 0)
            .times(31) + (mfaMessage?.hashCode() ?: 0)).times(31) + (placeholder?.hashCode()
            ?: 0)).times(31) + (errorMessage?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MfaUserActionData) return false

        if (mfaType != other.mfaType) return false
        if (mfaMessage != other.mfaMessage) return false
        if (placeholder != other.placeholder) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }
}
