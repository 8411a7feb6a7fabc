/*
 * Returns the fragment's host activity on each call; requireActivity throws while the fragment is
 * detached.
 */
package com.belsaro.ui.features.userprofile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class FragmentActivityProvider(
	private val fragment: Fragment
) : () -> FragmentActivity {
	override fun invoke(): FragmentActivity = fragment.requireActivity()
}
