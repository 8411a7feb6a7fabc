package com.belsaro.data.network

import com.belsaro.LinkSession

/**
 * The link token is the session's user token: saving a token replaces the one the session
 * started with.
 */
internal fun LinkSession.setLinkToken(token: String) {
    userToken = token
}
