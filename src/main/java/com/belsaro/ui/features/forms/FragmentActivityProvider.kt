/*
 * Lazily supplies the fragment's host activity; the returned lambda throws if the fragment has no
 * activity when it is called.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment

private fun FragmentActivityProvider(fragment: Fragment) = { fragment.requireActivity() }
