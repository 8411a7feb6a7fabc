/*
 * Switches a connection card's views into the layout sized by
 * PayDistributionEntireAllocInProgressDimens in a single call. It resizes and overlaps the logos,
 * fades and slides the texts, and moves the helper logo into the avatar stack. It then rewires
 * constraints in both the avatar stack and the content layout. Next it starts independent animator
 * sets for the separators, header and footer, and finally a ChangeBounds transition over the
 * content layout. With shouldAnimate false every duration and delay is zero, so the end state
 * appears at once.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isInvisible
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.belsaro.databinding.ConnectionCardBinding
import com.belsaro.ui.utils.AnimatorHelper

internal class PayDistributionReviewAnimator(private val resources: Resources, private val binding: ConnectionCardBinding) {

    /**
     * Created on first use inside playEntranceAnimation, so resources are read only when the
     * animation runs.
     */
    private val dimens by lazy {
        PayDistributionEntireAllocInProgressDimens(resources)
    }

    @Suppress("LongMethod")
    fun playEntranceAnimation(shouldAnimate: Boolean) {
        // Cubic Bezier control points shared by every sliding animator set; linear is kept for the
        // two text fades.
        val easeInAndEaseOut = PathInterpolator(0.25f, 0.1f, 0.25f, 1f)
        val linear = LinearInterpolator()

        // Hidden before it moves into the avatar stack, where its end edge becomes the anchor for
        // sideLogo's start.
        binding.helperLogo.isInvisible = true

        // Float pixel sizes are truncated by toInt, e.g. 40.7 becomes 40.
        for (logo in arrayOf(binding.logo, binding.sideLogo)) {
            logo.layoutParams.width = dimens.logoSize.toInt()
            logo.layoutParams.height = dimens.logoSize.toInt()
        }
        binding.logo.apply {
            // The edited params are reassigned so the view requests a new layout with the changed
            // margin.
            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = dimens.logosOverlap.toInt()
            this.layoutParams = layoutParams
        }

        // animate in title and text
        AnimatorHelper.animateFloat(
            binding.contentLayout,
            View.TRANSLATION_Y,
            dimens.contentTopDelta,
            if (shouldAnimate) 350 else 0,
            easeInAndEaseOut,
            0,
        )

        // The footnote fades out to 0 while the caption fades in to 1. Both collapse to zero time
        // when shouldAnimate is false.
        AnimatorHelper.animateFloat(
            binding.footnoteText,
            View.ALPHA,
            0f,
            if (shouldAnimate) 250 else 0,
            linear,
            0,
        )

        AnimatorHelper.animateFloat(
            binding.captionText,
            View.ALPHA,
            1f,
            if (shouldAnimate) 300 else 0,
            linear,
            if (shouldAnimate) 50 else 0,
        )

        val constraintSet = ConstraintSet()
        // helperLogo must be a direct child of avatarStack's parent. Otherwise removeView does
        // nothing and addView throws because the view still has a parent; for the same reason this
        // method can run only once per binding.
        val parent = binding.avatarStack.parent as ConstraintLayout
        parent.removeView(binding.helperLogo)
        binding.avatarStack.addView(binding.helperLogo)

        // Cloned after the add so the set includes helperLogo. Applying it keeps the existing
        // constraints and adds the sideLogo start to helperLogo end link.
        constraintSet.clone(binding.avatarStack)
        constraintSet.connect(
            binding.sideLogo.id,
            ConstraintSet.START,
            binding.helperLogo.id,
            ConstraintSet.END,
        )
        constraintSet.applyTo(binding.avatarStack)

        // The footer is re-anchored under captionText, and the three texts share the same top
        // anchor, spacing12 below the avatar stack.
        val set = ConstraintSet()
        set.clone(binding.contentLayout)
        set.connect(
            binding.footerLayout.id,
            ConstraintSet.TOP,
            binding.captionText.id,
            ConstraintSet.BOTTOM,
        )

        // anchor texts below the avatar stack
        listOf(
            binding.footnoteText,
            binding.captionText,
            binding.label2,
        ).forEach {
            set.connect(
                it.id,
                ConstraintSet.TOP,
                binding.avatarStack.id,
                ConstraintSet.BOTTOM,
                dimens.spacing12.toInt(),
            )
        }

        set.applyTo(binding.contentLayout)

        // Each separator slides from its yDelta offset back to 0 and dims to 0.1 alpha. Delays of
        // 150, 200 and 250 ms stagger them by 50 ms; with 350 ms each, the last ends at 600 ms.
        listOf(
            Triple(binding.separatorTop, dimens.dot0StartTop, 150L),
            Triple(binding.separatorMiddle, dimens.dot1StartTop, 200L),
            Triple(binding.separatorBottom, dimens.dot2StartTop, 250L),
        ).forEach {
            val (view, yDelta, dotDelay) = it

            val dotsAnimatorSet = AnimatorSet()
            // Separate play calls with no ordering make both animators start together.
            dotsAnimatorSet.play(
                ObjectAnimator.ofFloat(
                    view,
                    View.TRANSLATION_Y,
                    yDelta,
                    0f,
                ),
            )
            dotsAnimatorSet.play(
                ObjectAnimator.ofFloat(
                    view,
                    View.ALPHA,
                    0.1f,
                ),
            )

            dotsAnimatorSet.startDelay = if (shouldAnimate) dotDelay else 0
            dotsAnimatorSet.duration = if (shouldAnimate) 350 else 0
            dotsAnimatorSet.interpolator = easeInAndEaseOut
            dotsAnimatorSet.start()
        }

        val headerAnimatorSet = AnimatorSet()

        // With a single value, each animator starts from the view's current property. The avatar
        // shifts to arrowTopDelta and fades out over 250 ms.
        headerAnimatorSet.play(
            ObjectAnimator.ofFloat(
                binding.avatar,
                View.TRANSLATION_Y,
                dimens.arrowTopDelta,
            ),
        )
        headerAnimatorSet.play(
            ObjectAnimator.ofFloat(
                binding.avatar,
                View.ALPHA,
                0f,
            ),
        )

        headerAnimatorSet.duration = if (shouldAnimate) 250 else 0
        headerAnimatorSet.interpolator = easeInAndEaseOut
        headerAnimatorSet.start()

        // Slide footer elements and fade out the secondary button
        val footerAnimatorSet = AnimatorSet()

        // The count text and secondary button move to footerElementDelta together while the button
        // fades out, all in 250 ms.
        footerAnimatorSet.play(
            ObjectAnimator.ofFloat(
                binding.countText,
                View.TRANSLATION_Y,
                dimens.footerElementDelta,
            ),
        )
        footerAnimatorSet.play(
            ObjectAnimator.ofFloat(
                binding.secondaryButton,
                View.TRANSLATION_Y,
                dimens.footerElementDelta,
            ),
        )
        footerAnimatorSet.play(
            ObjectAnimator.ofFloat(
                binding.secondaryButton,
                View.ALPHA,
                0f,
            ),
        )

        footerAnimatorSet.duration = if (shouldAnimate) 250 else 0
        footerAnimatorSet.interpolator = easeInAndEaseOut
        footerAnimatorSet.start()

        // Started before the next layout pass, so the bounds captured now are still the pre-change
        // positions, and ChangeBounds animates to where the constraint changes above place the
        // views.
        val transition = ChangeBounds()
        transition.duration = if (shouldAnimate) 350 else 0
        transition.interpolator = easeInAndEaseOut
        TransitionManager.beginDelayedTransition(binding.contentLayout, transition)
    }
}
