/*
 * Resends GET, POST and DELETE requests that get a 5xx or 429 reply, up to three more times,
 * waiting 250, 500 and then 1000 ms. The last response is returned even if it still failed, and an
 * IOException from any attempt is not caught.
 */
package com.belsaro.data.network.interceptors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import kotlin.math.pow

class RetryInterceptor: Interceptor {
    companion object {
        val retryMethods = listOf("GET", "POST", "DELETE")
        val serverErrorRange = 500..599
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var response = chain.proceed(request)
        var tryCount = 0
        while (
            (response.code in serverErrorRange || response.code == 429) &&
            retryMethods.contains(request.method) &&
            tryCount < 3
        ) {
            tryCount++
            val waitTime = (250 * 2.0.pow(tryCount - 1)).toLong()
            runBlocking(Dispatchers.IO) {
                delay(waitTime)
                // The previous response is closed before it is replaced.
                response.close()
                response = chain.proceed(request)
            }
        }
        return response
    }
}
