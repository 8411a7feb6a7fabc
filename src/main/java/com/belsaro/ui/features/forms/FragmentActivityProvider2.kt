/*
 * Returns the fragment's host activity on demand; requireActivity throws IllegalStateException if
 * it is detached.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class FragmentActivityProvider2(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
