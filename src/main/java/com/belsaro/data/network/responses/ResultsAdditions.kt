package com.belsaro.data.network.responses

/**
 * The error code of a connection that failed (system_error when the API gives none); null while
 * the connection has not failed.
 */
internal val ConnectionMapping.message: String?
    get() = if (status == ConnectionStatus.ERROR) {
        errorCode ?: ErrorMapping.ConnectionStatus.SYSTEM_ERROR.raw
    } else {
        null
    }

/**
 * An account that was connected before can be removed from the account error screen; one that
 * never connected is only left.
 */
internal val AccountResponse.isRemovable: Boolean
    get() = wasConnected == true
