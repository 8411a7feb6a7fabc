/*
 * OkHttp interceptor that adds three client-identifying headers to each outgoing request. It also
 * applies one configured timeout to reading, writing and connecting before passing the request
 * down the chain.
 */
package com.belsaro.di

import com.belsaro.data.network.ClientInfo
import com.belsaro.data.network.NetworkConfig
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

internal class HeaderAndTimeoutInterceptor(
    val headers: ClientInfo,
    val timeouts: NetworkConfig,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a request that already carries one of these
        // header names ends up with both values.
        val compositeHeaders =
            chain
                .request()
                .newBuilder()
                .addHeader("Belsaro-Sdk-Session-Id", headers.deviceId)
                .addHeader("Belsaro-Features", headers.featuresHeader)
                .addHeader("Belsaro-Sdk", headers.clientInfo)
                .build()

        // The same timeoutMillis value is used for all three phases. These chain overrides apply
        // to this call only, not to the client's defaults.
        return chain
            .withReadTimeout(timeouts.timeoutMillis, TimeUnit.MILLISECONDS)
            .withWriteTimeout(timeouts.timeoutMillis, TimeUnit.MILLISECONDS)
            .withConnectTimeout(timeouts.timeoutMillis, TimeUnit.MILLISECONDS)
            .proceed(compositeHeaders)
    }
}
