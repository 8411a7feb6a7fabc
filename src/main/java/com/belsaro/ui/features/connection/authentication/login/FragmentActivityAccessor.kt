package com.belsaro.ui.features.connection.authentication.login

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Delegates to Fragment.requireActivity().
 * Provides access to the fragment's hosting activity.
 */
internal class FragmentActivityAccessor(
    private val fragment: Fragment,
) : () -> FragmentActivity {
    /**
     * requireActivity throws IllegalStateException when the fragment is detached, so call this
     * only while attached.
     */
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
