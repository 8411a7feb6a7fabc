/*
 * Supplies the fragment's host activity on each call; requireActivity throws IllegalStateException
 * while the fragment is detached.
 */
package com.belsaro.ui.features.common.error

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentActivityProvider(val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
