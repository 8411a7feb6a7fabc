/*
 * Lists the action kinds, each bound by @SerializedName to its JSON string, such as new-password.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

enum class UserActionType {
    @SerializedName("mfa") MFA,

    @SerializedName("selection") SELECTION,

    @SerializedName("new-password") NEW_PASSWORD
}
