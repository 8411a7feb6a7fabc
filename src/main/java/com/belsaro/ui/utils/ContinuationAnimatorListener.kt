/*
 * Connects an Animator's end event to a suspended coroutine. On end it detaches itself, then
 * resumes the continuation, or cancels it if the animation was cancelled first. Android reports
 * onAnimationCancel before onAnimationEnd, so the flag set there is already known when the end
 * arrives.
 */
package com.belsaro.ui.utils

import android.animation.Animator
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ContinuationAnimatorListener(
    continuation: CancellableContinuation<Unit>,
) : Animator.AnimatorListener {

    // PROPERTIES
    private val continuation: CancellableContinuation<Unit> = continuation
    private var completed = true

    // OVERRIDES
    override fun onAnimationStart(animation: Animator) {
        // Do nothing
    }

    override fun onAnimationEnd(animation: Animator) {
        animation.removeListener(this)

        // A continuation that is already cancelled or resumed is left alone, so it is never
        // resumed twice.
        if (continuation.isActive) {
            if (completed) {
                continuation.resume(Unit)
            } else {
                continuation.cancel()
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        completed = false
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Do nothing
    }
}
