/*
 * Builds the analytics HTTP client once, at construction. The production flag picks an endpoint,
 * which sets both the request interceptor and Retrofit's base URL, and the generated
 * RequestDispatcher is exposed as service.
 */
package com.belsaro.analytics.internal

import com.belsaro.common.extensions.addLoggingInterceptor
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class AnalyticsApi constructor(
    isProduction: Boolean
) {

    val service: RequestDispatcher

    init {
        val baseUrl = if (isProduction)
            ProductionAnalyticsEndpoint.INSTANCE
        else
            DevelopAnalyticsEndpoint.INSTANCE

        val okHttpBuilder = OkHttpClient.Builder()
        okHttpBuilder.addLoggingInterceptor(false)
        okHttpBuilder.addInterceptor(RequestInterceptor(baseUrl))

        // Null fields are sent as JSON null instead of being left out, so each record's key
        // reaches the server as null.
        val gson = GsonBuilder()
            .serializeNulls()
            .create()

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpBuilder.build())
            .build()

        service = retrofit.create(RequestDispatcher::class.java)
    }
}
