package com.belsaro.analytics.internal

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Authorizes every analytics request for the chosen endpoint: its key is stored already encoded
 * for HTTP Basic authentication and is sent as it is.
 */
internal class RequestInterceptor(
    private val endpoint: AnalyticsEndpoint
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .header("Authorization", "Basic ${endpoint.encodedKey}")
            .build()
        return chain.proceed(request)
    }
}
