/*
 * Wraps a fragment as a function that returns that same fragment on each call.
 */
package com.belsaro.ui.features.search.payrollproviders.popular

import androidx.fragment.app.Fragment

internal class FragmentProvider(
  private val fragment: Fragment
) : () -> Fragment by { fragment }
