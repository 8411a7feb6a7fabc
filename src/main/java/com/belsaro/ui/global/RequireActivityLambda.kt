/*
 * Internal counterpart that returns the fragment's host activity on each call, throwing when
 * detached.
 */
package com.belsaro.ui.global

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class RequireActivityLambda(
	private val fragment: Fragment,
) : () -> FragmentActivity {
	override fun invoke(): FragmentActivity = fragment.requireActivity()
}
