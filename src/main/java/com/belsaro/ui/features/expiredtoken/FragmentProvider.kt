/*
 * Wraps a fragment as a function returning it, supplying the view model store owner.
 */
package com.belsaro.ui.features.expiredtoken

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
