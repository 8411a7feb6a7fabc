package com.belsaro.ui.features.connection.connecting

import com.belsaro.BelsaroMainActivity
import com.belsaro.ui.utils.ConfigGate
import com.belsaro.ui.utils.FragmentUtils

internal class NavigateBackReference(private val fragment: LinkItemConnectingFragment) : () -> Unit {
    override fun invoke() {
        // When access is granted, the fragment must be attached to an BelsaroMainActivity, or
        // requireActivity or the cast throws.
        if (ConfigGate.isAccessGranted(fragment.lazyHelper.value)) {
            (fragment.requireActivity() as BelsaroMainActivity).popToRoot()
        } else {
            FragmentUtils.notifyMainActivity(fragment)
        }
    }
}
