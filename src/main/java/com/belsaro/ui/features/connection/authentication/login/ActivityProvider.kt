/*
 * Returns the fragment's host activity on each call, throwing through requireActivity when the
 * fragment is detached.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {
    override operator fun invoke(): FragmentActivity = fragment.requireActivity()
}
