package com.belsaro.ui.features.connection.authentication.login

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * requireActivity() wrapper.
 * Provides access to the fragment's associated activity.
 */
internal class FragmentActivityProvider(
    private val fragment: Fragment,
) : () -> FragmentActivity {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached to an
     * activity.
     */
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
