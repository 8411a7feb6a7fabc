/*
 * Assembles the app's OkHttpClient from the scope's NetworkConfig, ClientInfo and Android context,
 * stacking two retry interceptors, optional logging and a header-and-timeout interceptor, and
 * restricting it to HTTP/1.1.
 */
package com.belsaro.di

import com.belsaro.common.extensions.addLoggingInterceptor
import com.belsaro.data.network.ClientInfo
import com.belsaro.data.network.NetworkConfig
import com.belsaro.data.network.interceptors.BackoffRetryInterceptor
import com.belsaro.data.network.interceptors.RetryInterceptor
import java.util.Collections
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OkHttpClientDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(
        s: Scope,
        p: ParametersHolder
    ): OkHttpClient {
        val apiConfig = s.get<NetworkConfig>()
        val headers = s.get<ClientInfo>()
        val context = s.androidContext()
        val builder = OkHttpClient.Builder()
        // This is a substring match, so "com.belsaro.demo.qa" gives true and "com.belsaro.app"
        // gives false.
        val isUsingMockServer = context.applicationContext.packageName.contains("com.belsaro.demo")
        // Application interceptors run in the order they are added, so BackoffRetryInterceptor
        // wraps RetryInterceptor.
        builder
            .addInterceptor(BackoffRetryInterceptor())
            .addInterceptor(RetryInterceptor())
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
            .addLoggingInterceptor(isUsingMockServer)
        // Added last, it sits innermost, so every proceed call from the earlier interceptors
        // passes through it.
        builder.addInterceptor(HeaderAndTimeoutInterceptor(headers, apiConfig))
        return builder.build()
    }
}
