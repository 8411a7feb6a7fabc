/*
 * Returns the fragment's host activity when invoked; requireActivity throws if the fragment is not
 * attached at that moment.
 */
package com.belsaro.ui.features.intro

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class FragmentActivityProviderAlt(private val fragment: Fragment): () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
