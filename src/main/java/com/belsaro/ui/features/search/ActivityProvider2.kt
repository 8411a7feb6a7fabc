/*
 * Supplies the fragment's host activity on each call, throwing if the fragment is not attached.
 */
package com.belsaro.ui.features.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityProvider2(val fragment: Fragment) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
