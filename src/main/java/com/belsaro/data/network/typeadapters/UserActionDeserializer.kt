/*
 * Turns a user-action JSON object into a UserAction, choosing the Java class for its data payload
 * from the decoded type field. Gson calls this deserializer wherever it is registered for
 * UserAction.
 */
package com.belsaro.data.network.typeadapters

import com.belsaro.data.network.responses.AuthResponse
import com.belsaro.data.network.responses.MfaUserActionData
import com.belsaro.data.network.responses.NewPasswordUserActionData
import com.belsaro.data.network.responses.SelectionUserActionData
import com.belsaro.data.network.responses.UserAction
import com.belsaro.data.network.responses.UserActionType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

internal class UserActionDeserializer : JsonDeserializer<UserAction> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): UserAction {
        val jsonObject = json.asJsonObject
        // If type is missing or does not map to a UserActionType constant, this yields null. data
        // is then skipped and stays null.
        val type = context.deserialize<UserActionType>(
            jsonObject.get("type"),
            UserActionType::class.java
        )
        // The concrete data class depends on the action type
        val data = type?.let { actionType ->
            context.deserialize<AuthResponse>(jsonObject.get("data"), when (actionType) {
                // The when is used as an expression, so it must cover every UserActionType
                // constant. Adding a constant fails compilation until a branch is added here.
                UserActionType.MFA -> MfaUserActionData::class.java
                UserActionType.SELECTION -> SelectionUserActionData::class.java
                UserActionType.NEW_PASSWORD -> NewPasswordUserActionData::class.java
            })
        }

        // id is read with asString on the raw element, so a missing or non-primitive id throws
        // instead of producing a null id.
        return UserAction(
            id = jsonObject.get("id").asString,
            type = type,
            data = data
        )
    }
}
