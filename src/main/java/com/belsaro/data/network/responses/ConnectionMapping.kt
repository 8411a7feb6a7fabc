/*
 * Connection status and error code, both nullable, read by AccountResponse's status checks.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class ConnectionMapping(
    @SerializedName("status") val status: ConnectionStatus?,
    @SerializedName("error_code") val errorCode: String?
)
