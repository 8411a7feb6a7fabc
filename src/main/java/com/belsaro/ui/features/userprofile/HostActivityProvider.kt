/*
 * Returns the fragment's activity when invoked; requireActivity throws while the fragment is
 * detached.
 */
package com.belsaro.ui.features.userprofile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class HostActivityProvider(
	private val fragment: Fragment
) : () -> FragmentActivity {
	override fun invoke(): FragmentActivity = fragment.requireActivity()
}
