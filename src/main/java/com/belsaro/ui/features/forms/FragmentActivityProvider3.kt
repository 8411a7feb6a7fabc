/*
 * Supplies the fragment's host activity on each call; requireActivity throws IllegalStateException
 * while the fragment is not attached.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentActivityProvider3(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
