/*
 * Returns the fragment's host activity on each call; requireActivity throws while the fragment is
 * detached.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class RequireActivityLambda3(
    private val fragment: Fragment,
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
