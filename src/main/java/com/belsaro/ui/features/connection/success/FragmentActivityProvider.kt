/*
 * Returns the fragment's host activity when invoked. requireActivity throws IllegalStateException
 * if the fragment is not attached at that moment.
 */
package com.belsaro.ui.features.connection.success

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda

class FragmentActivityProvider(
  val fragment: Fragment
) : Lambda<FragmentActivity>(0), Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
