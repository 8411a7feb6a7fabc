package com.belsaro.ui.features.connection.paydistribution.review

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class OwnerActivityGetter(
    private val fragment: Fragment,
) : () -> FragmentActivity {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
