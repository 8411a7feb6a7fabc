/*
 * Returns a lambda that gets the fragment's activity only when called, and requireActivity throws
 * if the fragment is detached.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment

private fun ActivityProvider(fragment: Fragment) = { fragment.requireActivity() }
