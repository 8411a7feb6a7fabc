/*
 * Always adds exactly one OkHttp logging interceptor. It logs full request and response bodies
 * when enabled and logs nothing otherwise.
 */
package com.belsaro.common.extensions

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal fun OkHttpClient.Builder.addLoggingInterceptor(enableLogging: Boolean) {
    if (enableLogging) {
        val interceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
        addInterceptor(interceptor)
    } else {
        val interceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
        addInterceptor(interceptor)
    }
}
