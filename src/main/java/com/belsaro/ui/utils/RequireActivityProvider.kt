/*
 * Supplies the fragment's host activity on demand; each call uses requireActivity, which throws
 * when the fragment is unattached.
 */
package com.belsaro.ui.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class RequireActivityProvider(
    private val fragment: Fragment
) : () -> FragmentActivity {
    override operator fun invoke(): FragmentActivity = fragment.requireActivity()
}
