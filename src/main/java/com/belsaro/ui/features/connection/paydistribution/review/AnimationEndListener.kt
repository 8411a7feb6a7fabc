/*
 * Animator listener that waits for the animation it is attached to to end, then removes sideLogo
 * and helperLogo from the host SuccessAnimator's avatar stack; the start, repeat and cancel
 * callbacks do nothing.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.animation.Animator
import androidx.constraintlayout.widget.ConstraintLayout

internal class AnimationEndListener(private val host: SuccessAnimator) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        (host.binding.avatarStack as ConstraintLayout).removeView(host.binding.sideLogo)
        (host.binding.avatarStack as ConstraintLayout).removeView(host.binding.helperLogo)
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}
}
