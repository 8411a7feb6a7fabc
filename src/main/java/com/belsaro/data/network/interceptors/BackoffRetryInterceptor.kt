/*
 * Retries GET, POST and DELETE requests, the methods listed in RetryInterceptor, when a call
 * throws IOException or returns a rejected response, waiting 250, 500 and then 1000 ms between
 * attempts. Any other method is sent once and passed straight through. After three failed retries,
 * one last unchecked attempt is made, and its response or exception reaches the caller.
 */
package com.belsaro.data.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import kotlin.math.pow

class BackoffRetryInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Per request, so one request's retries and response never reach another's.
        var lastResponse: Response? = null
        var retryCount = 0
        if(!RetryInterceptor.retryMethods.contains(request.method)) {
            return chain.proceed(request)
        }
        lastResponse = try {
            chain.proceed(request).also { lastResponse = it }.takeIf {
                // A 404 on a DELETE is accepted like a success and not retried.
                it.isSuccessful || (it.code == 404 && request.method == "DELETE")
            } ?: run {
                // Rejected responses are closed before retrying
                lastResponse?.close()
                null
            }
        } catch (e: IOException) {
            null
        }

        while (lastResponse == null && retryCount < 3) {
            retryCount++
            val waitTime = (250 * 2.0.pow(retryCount - 1)).toLong()
            try {
                Thread.sleep(waitTime)
            } catch (e: InterruptedException) {
                // An interrupted wait is only logged, and the next attempt starts at once.
                e.printStackTrace()
            }
            lastResponse = try {
                chain.proceed(request).also { lastResponse = it }.takeIf {
                    it.isSuccessful || (it.code == 404 && request.method == "DELETE")
                } ?: run {
                    lastResponse?.close()
                    null
                }
            } catch (e: IOException) {
                null
            }
        }
        return lastResponse ?: chain.proceed(request)
    }
}
