/*
 * Declares the three POST calls that Retrofit turns into requests. Each path is relative to the
 * base URL chosen in AnalyticsApi, and each body is a batch of key/value records.
 */
package com.belsaro.analytics.internal

import com.belsaro.analytics.internal.request.EventBatch
import com.belsaro.analytics.internal.request.EventBatchPayload
import com.belsaro.analytics.internal.request.ScreenBatch
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface RequestDispatcher {

    @Headers("Content-Type: application/vnd.kafka.json.v2+json")
    @POST("link.evt.v1.identify")
    suspend fun identify(
        @Body request: EventBatch
    )

    @Headers("Content-Type: application/vnd.kafka.json.v2+json")
    @POST("link.evt.v1.track")
    suspend fun track(
        @Body request: EventBatchPayload
    )

    @Headers("Content-Type: application/vnd.kafka.json.v2+json")
    @POST("link.evt.v1.screen")
    suspend fun screen(
        @Body request: ScreenBatch
    )
}
