/*
 * Returns the fragment's activity on each call; requireActivity throws if the fragment is not
 * attached at that moment.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class FragmentActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
