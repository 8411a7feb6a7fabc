/*
 * Holds the user id and the raw token that TokenParser.buildAuthUser returns.
 */
package com.belsaro.data

data class AuthUser(
    val userId: String,
    val token: String
)
