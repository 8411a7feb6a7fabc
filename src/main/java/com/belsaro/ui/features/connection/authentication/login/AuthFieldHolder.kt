/*
 * Pairs an auth field key with its configuration from the list response, and id returns that key.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.data.network.responses.ListResponse

internal data class AuthFieldHolder(
    val key: String,
    val config: ListResponse.DataPartner.AuthField
) {
    val id: String get() = key
}
