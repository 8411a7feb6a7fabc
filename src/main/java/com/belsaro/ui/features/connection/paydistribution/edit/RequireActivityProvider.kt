/*
 * Returns the fragment's host activity on each call. requireActivity throws IllegalStateException
 * when the fragment is not attached.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Provides the containing [FragmentActivity]. */
class RequireActivityProvider(
    private val fragment: Fragment,
) : () -> FragmentActivity {

    override fun invoke() = fragment.requireActivity()
}
