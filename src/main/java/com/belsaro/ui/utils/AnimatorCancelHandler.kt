/*
 * Coroutine cancellation callback that cancels the wrapped animator, whatever cause it is given.
 */
package com.belsaro.ui.utils

import android.animation.Animator

internal class AnimatorCancelHandler(private val animator: Animator) : (Throwable?) -> Unit {

    // OVERRIDES
    override fun invoke(cause: Throwable?) {
        animator.cancel()
    }
}
