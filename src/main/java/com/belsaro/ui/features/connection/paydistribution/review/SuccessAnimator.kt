/*
 * Moves the connection card into its final state after a connection attempt. A single call to
 * playSuccessAnimation starts a group of property animators, some of them delayed, together with a
 * logo resize whose ticks rewrite constraints, constraint changes on the content layout, and a
 * bounds transition. The succeeded flag picks the avatar icon, decides whether countText fades in
 * or out, and decides whether label1 appears. Sizes come from a lazily built dimens object.
 * AnimationEndListener removes the side and helper logos once the logo morph ends.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.belsaro.R
import com.belsaro.databinding.ConnectionCardBinding
import com.belsaro.ui.utils.AnimatorHelper

internal class SuccessAnimator(
    val resources: Resources,
    val binding: ConnectionCardBinding,
    val succeeded: Boolean,
    private val startPadding: Int
) {
    /**
     * Built from resources and startPadding on first access, then reused.
     */
    val dimens by lazy {
        PayDistributionEntireAllocDimensFactory.forConfig(resources, startPadding)
    }

    /**
     * Runs on every resize tick: anchors logo to the stack's start and sets both logos to
     * the current animated size.
     */
    private fun resizeLogos(animator: ValueAnimator) {
        // The start anchor is rewritten on every tick. Cloning from avatarStack each time keeps
        // all of its other constraints as they are currently applied.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.avatarStack)
        constraintSet.clear(binding.logo.id, ConstraintSet.START)
        constraintSet.connect(binding.logo.id, ConstraintSet.START, binding.avatarStack.id, ConstraintSet.START)
        constraintSet.applyTo(binding.avatarStack)

        // The animator comes from ofInt, so the animated value is always an Int, and both logos
        // get the same square size.
        val size = animator.animatedValue as Int
        listOf(binding.logo, binding.successLogo).forEach {
            it.layoutParams.width = size
            it.layoutParams.height = size
            it.requestLayout()
        }
    }

    fun playSuccessAnimation() {
        val primaryInterpolator = PathInterpolator(0.25f, 0.1f, 0.25f, 1.0f)
        val linearInterpolator = LinearInterpolator()

        // Hide helper logo instantly, without a tween
        binding.helperLogo.visibility = View.GONE

        // Set overlay width to match footer
        binding.overlay.layoutParams.width = binding.footerLayout.width

        AnimatorHelper.animateFloat(
            binding.tertiaryButton,
            View.ALPHA,
            1f,
            250,
            primaryInterpolator,
            700
        )

        // Logo resize animation
        val resizeAnimation = ValueAnimator
            .ofInt(binding.logo.width, dimens.logoSize.toInt())
            .setDuration(400)
        // Runs from the logo's current pixel width to dimens.logoSize. For example, 96 to 64
        // yields ints falling from 96 to 64, and each one is applied to both logos through
        // resizeLogos.
        resizeAnimation.addUpdateListener(this::resizeLogos)

        // Logo swap animations
        val morphSet = AnimatorSet()

        val constraintSet = ConstraintSet()

        // Swap logos and adjust padding
        binding.successLogo.visibility = View.VISIBLE
        // The padding is set in one step rather than tweened, and only the left inset changes, to
        // centerOffset.
        binding.avatarStack.setPadding(dimens.centerOffset.toInt(), 0, 0, 0)

        // These are separate play calls with no before or after chaining, so all four animators
        // start together: the side logo fades out while sliding 60 px right as the success logo
        // fades in.
        morphSet.play(ObjectAnimator.ofFloat(binding.sideLogo, View.ALPHA, 0f))
        morphSet.play(ObjectAnimator.ofFloat(binding.sideLogo, View.TRANSLATION_X, 60f))
        morphSet.play(ObjectAnimator.ofFloat(binding.successLogo, View.ALPHA, 1f))
        morphSet.play(resizeAnimation)

        // The duration and interpolator set here override those of each child, including the
        // resize.
        morphSet.setDuration(400)
        morphSet.interpolator = primaryInterpolator
        morphSet.start()

        // The listener is added after start and still works, because the end callback fires later.
        morphSet.addListener(AnimationEndListener(this))

        // Tween layout spacing to account for size change
        AnimatorHelper.animateFloat(
            binding.contentLayout,
            View.TRANSLATION_Y,
            dimens.minInset,
            350,
            primaryInterpolator,
            0
        )

        AnimatorHelper.animateFloat(
            binding.captionText,
            View.ALPHA,
            0f,
            250,
            linearInterpolator,
            0
        )

        AnimatorHelper.animateFloat(
            binding.label2,
            View.ALPHA,
            1f,
            350,
            linearInterpolator,
            50
        )

        // Change footer constraints
        val constraints = ConstraintSet()
        constraints.clone(binding.contentLayout)

        // Connect footer to the bottom of label2
        constraints.connect(binding.footerLayout.id, ConstraintSet.TOP, binding.label2.id, ConstraintSet.BOTTOM)

        // Place the labels below the avatar stack with a top margin
        listOf(binding.footnoteText, binding.captionText, binding.label2)
            .forEach {
                // Footnote, caption and label2 are all anchored to the stack bottom with
                // contentTopMargin, so they share one top position while the caption fades out and
                // label2 fades in.
                constraints.connect(
                    it.id,
                    ConstraintSet.TOP,
                    binding.avatarStack.id,
                    ConstraintSet.BOTTOM,
                    dimens.contentTopMargin.toInt()
                )
            }

        // Apply the new constraints
        constraints.applyTo(binding.contentLayout)

        // Separator Animations
        listOf(binding.separatorTop, binding.separatorMiddle, binding.separatorBottom)
            .forEach { separator ->
                val separatorBottomSet = AnimatorSet()
                // Each separator gets its own set, sliding 10 px down while fading out over 250
                // ms.
                separatorBottomSet.play(
                    ObjectAnimator.ofFloat(
                        separator,
                        View.TRANSLATION_Y,
                        0f,
                        10f
                    )
                )
                separatorBottomSet.play(ObjectAnimator.ofFloat(separator, View.ALPHA, 0f))
                separatorBottomSet.duration = 250
                separatorBottomSet.interpolator = primaryInterpolator
                separatorBottomSet.start()
            }

        // Avatar fade-in
        val labelFadeAnimations = AnimatorSet()

        // A success card icon is shown when succeeded is true; otherwise an arrow is shown.
        binding.avatar.setImageResource(
            if (succeeded) {
                R.drawable.arg_ic_card_success
            } else {
                R.drawable.arg_ic_white_arrow_right
            }
        )

        labelFadeAnimations.play(ObjectAnimator.ofFloat(binding.avatar, View.TRANSLATION_Y, 0f))
        labelFadeAnimations.play(ObjectAnimator.ofFloat(binding.avatar, View.ALPHA, 1f))
        labelFadeAnimations.duration = 250
        labelFadeAnimations.interpolator = primaryInterpolator
        labelFadeAnimations.start()

        val labelFadeOutAnimations = AnimatorSet()

        // On success, countText fades in with a 1 px Y translation; on failure, it only fades out.
        if (succeeded) {
            labelFadeOutAnimations.play(
                ObjectAnimator.ofFloat(
                    binding.countText,
                    View.TRANSLATION_Y,
                    1f
                )
            )
            labelFadeOutAnimations.play(ObjectAnimator.ofFloat(binding.countText, View.ALPHA, 1f))
        } else {
            labelFadeOutAnimations.play(
                ObjectAnimator.ofFloat(
                    binding.countText,
                    View.ALPHA,
                    0f
                )
            )
        }

        labelFadeOutAnimations.duration = 250
        labelFadeOutAnimations.interpolator = primaryInterpolator
        labelFadeOutAnimations.start()

        AnimatorHelper.animateFloat(
            binding.secondaryButton,
            View.TRANSLATION_Y,
            1f,
            1,
            primaryInterpolator,
            0
        )

        val footerAnimations = AnimatorSet()

        // label1 fades in only on failure. The secondary button fades in either way, and both
        // start 700 ms after this call.
        if (!succeeded) {
            footerAnimations.play(ObjectAnimator.ofFloat(binding.label1, View.ALPHA, 1f))
        }
        footerAnimations.play(ObjectAnimator.ofFloat(binding.secondaryButton, View.ALPHA, 1f))

        footerAnimations.startDelay = 700
        footerAnimations.duration = 250
        footerAnimations.interpolator = primaryInterpolator
        footerAnimations.start()

        // Animate the content layout's bounds changes
        val contentTransitionSet = ChangeBounds()
        contentTransitionSet.duration = 350
        contentTransitionSet.interpolator = primaryInterpolator
        // This is called after applyTo, which only changed layout params. The pending layout pass
        // is therefore what ChangeBounds animates, over 350 ms.
        TransitionManager.beginDelayedTransition(binding.contentLayout, contentTransitionSet)
    }
}
