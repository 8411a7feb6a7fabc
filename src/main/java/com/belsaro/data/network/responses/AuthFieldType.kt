/*
 * Kinds of authentication input field, each read by Gson from a lowercase JSON name; PHONE reads
 * from phone_number and SECONDARY_SELECT from secondary_select. Serializable lets values pass
 * through Java serialization.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class AuthFieldType : Serializable {
    @SerializedName("email")
    EMAIL,

    @SerializedName("password")
    PASSWORD,

    @SerializedName("number")
    NUMBER,

    @SerializedName("phone_number")
    PHONE,

    @SerializedName("select")
    SELECT,

    @SerializedName("secondary_select")
    SECONDARY_SELECT,

    @SerializedName("username")
    USERNAME,

    @SerializedName("text")
    TEXT,

    @SerializedName("date")
    DATE,
}
