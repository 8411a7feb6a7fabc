/*
 * After three seconds, fails the continuation with ErrorTypeUnsupported and marks timedOut first,
 * unless handled is already set by then.
 */
package com.belsaro.ui.global

import com.belsaro.ui.global.models.ErrorTypeUnsupported
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun watchTimeout(
    handled: Ref.BooleanRef,
    timedOut: Ref.BooleanRef,
    continuation: Continuation<Unit>
) {
    delay(3_000)
    // Skipping here matters, because resuming a continuation twice throws.
    if (handled.element) {
        return
    } else {
        timedOut.element = true
        continuation.resumeWithException(ErrorTypeUnsupported.INSTANCE)
    }
}
