package com.belsaro.ui.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Play an animator with [View.TRANSLATION_Y] value changes around [view].
 *
 * @param view on Y axis should be translated.
 * @param value to Y axis where the view should move to.
 */
internal fun AnimatorSet.playTranslationY(
    view: View,
    value: Float,
) {
    // Adds the animator to the set without ordering it against others, and it runs when the set
    // starts. With one value, it animates from the current translation.
    play(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, value))
}

/**
 * Play an animator with [View.ALPHA] value changes around [view].
 *
 * @param view whose alpha should change.
 * @param value the target alpha of the view.
 */
internal fun AnimatorSet.playFadeAlpha(
    view: View,
    value: Float,
) {
    // Animates from the view's current alpha to value.
    play(ObjectAnimator.ofFloat(view, View.ALPHA, value))
}

/**
 * Await the given [animator] to end.
 */
internal suspend fun awaitAnimatorEnd(animator: Animator) = suspendCancellableCoroutine<Unit> { continuation ->
    continuation.invokeOnCancellation(AnimatorCancelHandler(animator))
    // The animator is not started here. Cancelling the coroutine cancels the animator, and its end
    // callback then resumes or cancels the continuation.
    with(animator) {
        addListener(ContinuationAnimatorListener(continuation))
    }
}
