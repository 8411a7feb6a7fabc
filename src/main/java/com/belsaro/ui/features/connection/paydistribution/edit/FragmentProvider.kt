/*
 * Wraps a fragment as a no-argument function that returns that same fragment.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.fragment.app.Fragment

class FragmentProvider(
    val fragment: Fragment
) : () -> Fragment {

    override fun invoke() = fragment
}
