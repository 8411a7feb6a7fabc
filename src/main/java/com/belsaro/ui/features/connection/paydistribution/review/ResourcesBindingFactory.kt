/*
 * Builds a new PayDistributionReviewAnimator from the fragment's resources and binding, reading
 * both when invoked rather than when this factory is created.
 */
package com.belsaro.ui.features.connection.paydistribution.review

internal class ResourcesBindingFactory(val fragment: PayDistributionEntireAllocFragment) : () -> PayDistributionReviewAnimator {

    override fun invoke(): PayDistributionReviewAnimator {
        return PayDistributionReviewAnimator(fragment.resources,fragment.binding)
    }
}
