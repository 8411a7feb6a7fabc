/*
 * Returns the fragment's host activity via requireActivity, which throws IllegalStateException
 * when the fragment is not attached.
 */
package com.belsaro.ui.features.connection.connected

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class RequireActivityProvider(
  private val fragment: Fragment,
) : () -> FragmentActivity {

  override fun invoke(): FragmentActivity {
    return fragment.requireActivity()
  }
}
