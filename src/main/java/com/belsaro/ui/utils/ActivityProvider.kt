/*
 * Returns the fragment's host activity each time it is invoked, using requireActivity, so the
 * lookup is deferred until the provider is called.
 */
package com.belsaro.ui.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belsaro.ui.features.common.BaseFragment

internal class ActivityProvider(fragment: BaseFragment) : () -> FragmentActivity {

    // PROPERTIES
    private val fragment: Fragment = fragment

    // OVERRIDES
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
