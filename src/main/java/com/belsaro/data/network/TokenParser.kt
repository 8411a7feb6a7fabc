/*
 * Turns a JWT string into an AuthUser. parseTokenMetadata decodes the payload with JwtDecoder and
 * reads client_id, user_id and exp, and buildAuthUser then checks the expiry and the user id.
 * Every failure becomes ErrorTypeTimeout, except an expired token, which surfaces as
 * ErrorTypeUnsupported.
 */
package com.belsaro.data.network

import com.belsaro.data.AuthUser
import com.belsaro.ui.global.models.ErrorTypeTimeout
import com.belsaro.ui.global.models.ErrorTypeUnsupported
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

internal object TokenParser {
    fun parseTokenMetadata(token: String): TokenMetadata =
        try {
            val decodedJwt = JwtDecoder.decodeJwtPayload(token)
            val jwtObject =
                GsonBuilder().create().fromJson(
                    decodedJwt,
                    JsonObject::class.java,
                )
            TokenMetadata(
                clientId = jwtObject.get("client_id")?.asString,
                userId = jwtObject.get("user_id")?.asString,
                expiration = jwtObject.get("exp")?.asLong,
            )
        } catch (e: Throwable) {
            // An empty decoded payload makes fromJson return null, so the get call throws and
            // lands here too.
            throw ErrorTypeTimeout.INSTANCE
        }

    fun buildAuthUser(token: String, userMetadata: TokenMetadata): AuthUser =
        try {
            // The token expiration is given in seconds since the epoch.
            val currentSeconds = System.currentTimeMillis() / 1000L

            val tokenExpiration = userMetadata.expiration ?: throw ErrorTypeTimeout.INSTANCE
            // For example, exp 1000 at a current time of 1000 seconds counts as expired, because
            // the check uses >=.
            if (currentSeconds >= tokenExpiration) {
                throw ErrorTypeUnsupported.INSTANCE
            }

            AuthUser(
                userId = userMetadata.userId ?: throw ErrorTypeTimeout.INSTANCE,
                token = token
            )
        } catch (e: Throwable) {
            // Rethrown as is, so an expired token stays distinct from missing or malformed fields.
            if (e is ErrorTypeUnsupported) {
                throw e
            }
            throw ErrorTypeTimeout.INSTANCE
        }
}
