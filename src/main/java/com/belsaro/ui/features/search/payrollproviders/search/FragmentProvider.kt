/*
 * Wraps a fixed fragment as a function that returns that same fragment on every call.
 */
package com.belsaro.ui.features.search.payrollproviders.search

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
