/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.belsaro.ui.features.search

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
