package com.belsaro.ui.features.connection.paydistribution.review

import androidx.fragment.app.Fragment

/**
 * Wraps the given fragment as a function that returns it on every invoke.
 */
internal class FragmentGetter(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
