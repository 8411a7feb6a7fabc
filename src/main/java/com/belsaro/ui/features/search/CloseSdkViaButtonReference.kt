/*
 * Forwards a no-argument callback to FragmentUtils.notifyMainActivity, passing the search fragment
 * it holds.
 */
package com.belsaro.ui.features.search

import com.belsaro.ui.utils.FragmentUtils

internal class CloseSdkViaButtonReference(private val fragment: SearchFragment) : Function0<Unit> {
    override fun invoke() {
        FragmentUtils.notifyMainActivity(fragment)
    }
}
