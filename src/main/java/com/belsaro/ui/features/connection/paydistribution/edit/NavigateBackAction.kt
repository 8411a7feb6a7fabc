package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.BelsaroMainActivity
import com.belsaro.ui.utils.ConfigGate
import com.belsaro.ui.utils.FragmentUtils

/**
 * A class that implements the behavior for navigating back in the pay distribution edit flow.
 *
 * @property fragment The [PayDistributionEditFragment] that this action is associated with.
 */
class NavigateBackAction(private val fragment: PayDistributionEditFragment) : () -> Unit {
    /**
     * Throws if the fragment is not attached to an activity.
     */
    override fun invoke() {
        if (ConfigGate.isAccessGranted(fragment.linkSession)) {
            // The cast throws ClassCastException if the host activity is not an
            // BelsaroMainActivity.
            val activity = fragment.requireActivity() as BelsaroMainActivity
            activity.popToTopLevel()
        } else {
            FragmentUtils.notifyMainActivity(fragment)
        }
    }
}
