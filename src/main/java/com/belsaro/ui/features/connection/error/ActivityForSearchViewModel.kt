package com.belsaro.ui.features.connection.error

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Supplies the host activity as the ViewModelStoreOwner, so the view model is shared by the
 * activity's screens. Throws IllegalStateException while the fragment is detached.
 */
internal class ActivityForSearchViewModel(
    private val fragment: Fragment,
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
