/*
 * Supplies in-progress dimensions built from the animator's resources, read each time it is
 * invoked.
 */
package com.belsaro.ui.features.connection.paydistribution.review

internal class ResourcesProviderLambda(private val receiver: PayDistributionReviewAnimator) :
    Function0<PayDistributionEntireAllocInProgressDimens> {
    override fun invoke(): PayDistributionEntireAllocInProgressDimens {
        return PayDistributionEntireAllocInProgressDimens(receiver.resources)
    }
}
