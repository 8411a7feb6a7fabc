/*
 * Suspends the caller until the host answers the token-expired callback or 3500 ms pass. The
 * shared done and timedOut flags decide which path resumes the continuation, and an answer that
 * arrives after the timeout is sent an error.
 */
package com.belsaro.ui.global

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.observeLaunch(dependencies: GlobalDependencies) = suspendCoroutine<Unit> { continuation ->
    var done = false
    var timedOut = false
    // Resumes only if no callback answer has set done first.
    val timeoutJob = launch {
        delay(3500)
        if (!done) {
            timedOut = true
            continuation.resume(Unit)
        }
    }
    // The callback is optional; without it only the timeout job resumes the coroutine.
    dependencies.config.onTokenExpired?.invoke { result ->
        if (timedOut) {
            result.onError(OnTokenExpiredResult.Error("Callback already responded"))
        } else if (result is OnTokenExpiredResult.Success) {
            timeoutJob.cancel()
            done = true
            // Reads the user token from a fresh SDK config on the IO dispatcher and passes it to
            // onSuccess.
            launch {
                val token = withContext(Dispatchers.IO) { dependencies.belsaroApi.getSdkConfig().config.userToken }
                continuation.resume(Unit)
                result.onSuccess(token)
            }
        } else {
            timeoutJob.cancel()
            done = true
            continuation.resume(Unit)
            result.onError(OnTokenExpiredResult.Error("Unable to refresh token"))
        }
    }
}
