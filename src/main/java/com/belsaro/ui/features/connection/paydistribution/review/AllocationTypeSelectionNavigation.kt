package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.BelsaroMainActivity
import com.belsaro.ui.utils.ConfigGate
import com.belsaro.ui.utils.FragmentUtils

internal class AllocationTypeSelectionNavigation(
    private val fragment: PayDistributionAllocationTypeSelectionFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            val scopeSettings = session
            // If the gate grants access, pop to the top level. Otherwise notify the main activity.
            // The cast throws if the host activity is not BelsaroMainActivity.
            if (ConfigGate.isAccessGranted(scopeSettings)) {
                (requireActivity() as BelsaroMainActivity).popToTopLevel()
            } else {
                FragmentUtils.notifyMainActivity(fragment)
            }
        }
    }
}
