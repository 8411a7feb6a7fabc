/*
 * Handles back on the entire-allocation screen: it returns to the host activity's top level when
 * access is granted, and otherwise hands the event to the main activity.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.BelsaroMainActivity
import com.belsaro.ui.utils.ConfigGate
import com.belsaro.ui.utils.FragmentUtils

internal class EntireAllocBackHandler(private val fragment: PayDistributionEntireAllocFragment) :
    Function0<Unit> {
    override fun invoke() {
        // Access is checked on each call, so a session change made after construction still takes
        // effect.
        if (ConfigGate.isAccessGranted(fragment.session)) {
            (fragment.requireActivity() as BelsaroMainActivity).popToTopLevel()
        } else {
            FragmentUtils.notifyMainActivity(fragment)
        }
    }
}
