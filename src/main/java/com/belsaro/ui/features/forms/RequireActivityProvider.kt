/*
 * Returns the fragment's activity. requireActivity throws IllegalStateException if the fragment is
 * not attached when this is called.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider(private val fragment: Fragment) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
