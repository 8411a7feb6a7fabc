/*
 * Holds client_id, user_id and exp read from a JWT payload; each may be null.
 */
package com.belsaro.data.network

internal data class TokenMetadata(
    val clientId: String?,
    val userId: String?,
    val expiration: Long?
)
