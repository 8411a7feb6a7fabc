/*
 * Declares the analytics identify, screen and track posts as Retrofit Calls. The relative paths
 * resolve against the base URL, and nothing is sent until a Call is executed or enqueued.
 */
package com.belsaro.data.network.services

import com.belsaro.data.network.requests.IdentifyRequest
import com.belsaro.data.network.requests.ScreenRequest
import com.belsaro.data.network.requests.TrackRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface SegmentService {
    @POST("identify")
    fun identify(@Body request: IdentifyRequest): Call<Any>

    @POST("screen")
    fun screen(@Body request: ScreenRequest): Call<Any>

    @POST("track")
    fun track(@Body request: TrackRequest): Call<Any>
}
