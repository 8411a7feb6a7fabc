/*
 * Back action for the new-password screen: when ConfigGate grants access for the fragment's
 * session settings it pops the main activity to its root, otherwise it asks FragmentUtils to
 * notify the main activity.
 */
package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import com.belsaro.BelsaroMainActivity
import com.belsaro.ui.utils.ConfigGate
import com.belsaro.ui.utils.FragmentUtils

internal class NavigateBackFunction(
    private val fragment: NewPasswordFragment
) : () -> Unit {
    override fun invoke() {
        // The cast throws if the host activity is not BelsaroMainActivity.
        if (ConfigGate.isAccessGranted(fragment.belsaroSettings)) {
            (fragment.requireActivity() as BelsaroMainActivity).popToRoot()
        } else {
            FragmentUtils.notifyMainActivity(fragment)
        }
    }
}
