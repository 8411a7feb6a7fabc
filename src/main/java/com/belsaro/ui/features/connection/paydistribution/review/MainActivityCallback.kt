package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.BelsaroMainActivity

internal class MainActivityCallback(
    private val fragment: PayDistributionEntireAllocFragment
) : Function0<Unit> {
    /**
     * The cast throws if the host activity is not BelsaroMainActivity.
     */
    override fun invoke() {
        (fragment.requireActivity() as BelsaroMainActivity).popToRoot()
    }
}
