/*
 * Defers requireActivity until invoked, so it throws only if the fragment is detached at call
 * time.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityLambda(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke() =
        fragment.requireActivity()
}
