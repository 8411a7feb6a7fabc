/*
 * Builds a new PayDistributionEntireAllocDimens on each call from the animator's resources and the
 * animator itself.
 */
package com.belsaro.ui.features.connection.paydistribution.review

internal class ReviewUiStateFactoryLambda(private val animator: SuccessAnimator) :
    () -> PayDistributionEntireAllocDimens {
    override fun invoke(): PayDistributionEntireAllocDimens {
        return PayDistributionEntireAllocDimens(animator.resources, animator)
    }
}
