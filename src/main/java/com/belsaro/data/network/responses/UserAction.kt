/*
 * Holds a user action's id, its optional type and an AuthResponse payload.
 */
package com.belsaro.data.network.responses

import com.belsaro.data.network.typeadapters.UserActionDeserializer
import com.google.gson.annotations.JsonAdapter

/**
 * Parsed through UserActionDeserializer rather than Gson reflection.
 */
@JsonAdapter(UserActionDeserializer::class)
data class UserAction(
    val id: String,
    val type: UserActionType?,
    val data: AuthResponse?,
) {
    val actionId: String
        get() = id
}
