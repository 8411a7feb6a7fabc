/*
 * Holds the link service, the auth header and the user id, and turns HTTP failures of service
 * calls into app-specific exceptions. saveToken has to run first: it stores the token, derives the
 * user id and builds the Bearer header that the link action extensions read through authHeader.
 * callApi runs a call on the IO dispatcher and maps an HttpException by status code and parsed
 * error body, while other throwables pass through.
 */
package com.belsaro.data.network

import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.data.network.exceptions.HttpResponseException
import com.belsaro.data.network.exceptions.ServerErrorException
import com.belsaro.data.network.responses.BasicErrorResponse
import com.belsaro.data.network.services.LinkService
import com.belsaro.data.network.TokenParser.buildAuthUser
import com.belsaro.data.network.TokenParser.parseTokenMetadata
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.CardIssuerUnavailableError
import com.belsaro.ui.global.models.ErrorTypeTimeout
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class LinkRepository internal constructor(
    internal val linkService: LinkService,
    private val analytics: AnalyticsTracker,
    internal val appState: AppState
) {
    var userId: String = ""
        private set
    /**
     * Every action extension reads this, so using one before saveToken throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var authHeader: String

    suspend fun <T> callApi(
        useV2Api: Boolean = false,
        isRetryable: Boolean = false,
        call: suspend () -> T,
    ): T {
        return try {
            withContext(Dispatchers.IO) {
                call()
            }
        } catch (e: Throwable) {
            if (e is HttpException) {
                // Without a response there is no code or body to inspect, so a server error is
                // raised instead.
                val response = e.response() ?: throw ServerErrorException.INSTANCE
                val httpCode = response.code()
                // The error body is read once here and reused both for parsing and for
                // HttpResponseException.
                val errorBody = response.errorBody()?.string()
                val errorParsed =
                    try {
                        // A missing body parses as "{}" and gives null fields, while malformed
                        // JSON yields null, so the checks below simply don't match.
                        Gson().fromJson(errorBody ?: "{}", BasicErrorResponse::class.java)
                    } catch (e: Throwable) {
                        null
                    }
                if (isRetryable && httpCode == 404 && errorParsed?.detail == "Reason: Partner system is currently unavailable.") {
                    throw CardIssuerUnavailableError.INSTANCE
                }
                if (errorParsed?.code == "token_not_valid") {
                    // The token comes from the failed request's Authorization header as its last
                    // space-separated part, so "Bearer abc" gives "abc", and the rebuilt auth user
                    // is not kept.
                    val lastHeader = response.raw().request.header("Authorization")
                    val token = lastHeader?.split(" ")?.last()
                    token?.let {
                        val result = parseTokenMetadata(it)
                        buildAuthUser(it, result)
                    }
                    throw ErrorTypeTimeout.INSTANCE
                }
                // a 404 is tolerated only for link updates
                if (httpCode !in 200..299 && (httpCode != 404 || !useV2Api)) {
                    // A 500 lands here, but a 404 with useV2Api skips it and, like a 2xx code,
                    // falls through to rethrow the original HttpException.
                    throw HttpResponseException(
                        httpCode,
                        errorBody
                    )
                }
            }
            // Non-HTTP throwables, coroutine cancellation included, are rethrown unchanged.
            throw e
        }
    }

    fun saveToken(userToken: String): String {
        appState.config.setLinkToken(userToken)
        val metaData = parseTokenMetadata(userToken)
        // A token without a user id leaves userId empty rather than null.
        userId = metaData.userId ?: ""
        val authUser = buildAuthUser(userToken, metaData)
        // The header uses the token returned by buildAuthUser, not userToken directly.
        authHeader = buildString {  append("Bearer"); append(" "); append(authUser.token) }
        analytics.setLinkToken(userId)
        // Returns the token's client id, or an empty string when it has none.
        return metaData.clientId ?: ""
    }

}
