/*
 * Gives the fragment's host activity on each call; requireActivity throws when the fragment is
 * detached.
 */
package com.belsaro.ui.features.intro

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class RequireActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {
    override operator fun invoke() = fragment.requireActivity()
}
