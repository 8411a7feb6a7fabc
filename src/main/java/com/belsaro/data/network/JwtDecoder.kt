/*
 * Extracts the middle payload segment of a dot-separated JWT and decodes it from URL-safe Base64.
 */
package com.belsaro.data.network

import android.util.Base64
import java.io.UnsupportedEncodingException

internal object JwtDecoder {
    // Returns the decoded payload section of a JWT.
    fun decodeJwtPayload(encodedJwt: String): String =
        try {
            // A token without a second segment throws at the index; only
            // UnsupportedEncodingException yields the empty string.
            val parts = encodedJwt.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()
            String(Base64.decode(parts[1], Base64.URL_SAFE))
        } catch (e: UnsupportedEncodingException) {
            ""
        }
}
