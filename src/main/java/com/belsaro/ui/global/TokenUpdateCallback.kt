/*
 * Takes a new token and, on a coroutine in scope, claims the continuation if neither handled nor
 * finished is set. It then cancels job, saves the token, and resumes with success or with the
 * exception the save threw.
 */
package com.belsaro.ui.global

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class TokenUpdateCallback(
    private val scope: CoroutineScope,
    private val handled: Ref.BooleanRef,
    private val finished: Ref.BooleanRef,
    private val job: Job,
    private val tokenHandler: GlobalDependencies,
    private val continuation: Continuation<Unit>
) : Function1<String, Unit> {
    override fun invoke(newToken: String) {
        scope.launch {
            if (!handled.element && !finished.element) {
                // Set before saving, so a later token call that sees it does nothing.
                handled.element = true
                job.cancel()
                try {
                    tokenHandler.belsaroApi.saveToken(newToken)
                    continuation.resume(Unit)
                } catch (e: Throwable) {
                    continuation.resumeWithException(e)
                }
            }
        }
    }
}
