/*
 * Builds Base64-encoded JSON header values, one for client platform and version and one for a set
 * of feature flags. Both are computed once when an instance is created.
 */
package com.belsaro.data.network

import android.util.Base64
import com.google.gson.Gson
import org.json.JSONObject
import java.util.UUID

@Suppress("MagicNumber")
internal class ClientInfo {
    /**
     * This random UUID is not stored, so each new instance gets a different id.
     */
    val deviceId = UUID.randomUUID().toString()

    val clientInfo: String =
        mapOf(
            "platform" to "android",
            "version" to "5.5.2",
        ).encodeHeader()

    /**
     * The nested pd_interface map becomes a nested JSON object inside the encoded header.
     */
    val featuresHeader: String =
        mapOf(
            "pay_distribution" to true,
            "mfa_confirmation_url_sent_by_email" to true,
            "pds_mfa" to true,
            "no_percent_primary" to true,
            "cards_pd" to true,
            "include_unsupported_login_methods" to true,
            "selection_user_action" to true,
            "pd_interface" to
                mapOf(
                    "suggested_pd" to "version_2",
                    "submit_pd" to "version_2",
                ),
        ).encodeHeader()

    private companion object {
        // Serializes the map to JSON and encodes it as URL-safe Base64 on a single line.
        fun Map<*, *>.encodeHeader(): String {
            // Gson turns the map into JSON text, which JSONObject parses and prints again before
            // encoding.
            val jsonString: String = JSONObject(Gson().toJson(this)).toString()
            return Base64.encode(jsonString.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP)
                .toString(Charsets.UTF_8).trim()
        }
    }
}
