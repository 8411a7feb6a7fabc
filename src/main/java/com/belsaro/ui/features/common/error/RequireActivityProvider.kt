/*
 * Returns the fragment's current activity on each call and throws IllegalStateException if the
 * fragment is not attached.
 */
package com.belsaro.ui.features.common.error

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider(val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
