/*
 * Builds a SuccessAnimator from the fragment's resources, view binding, card mode flag and screen
 * width in pixels, all read at call time.
 */
package com.belsaro.ui.features.connection.paydistribution.review

internal class PayDistributionLayoutFactory(
    private val fragment: PayDistributionEntireAllocFragment
) : Function0<SuccessAnimator> {
    override fun invoke(): SuccessAnimator =
        SuccessAnimator(
            resources = fragment.resources,
            binding = fragment.binding,
            isCardMode = fragment.isCardMode,
            screenWidth = fragment.resources.displayMetrics.widthPixels
        )
}
