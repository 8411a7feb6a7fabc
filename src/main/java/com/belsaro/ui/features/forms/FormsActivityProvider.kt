/*
 * Returns a lambda that calls requireActivity on the fragment, so the lookup, and any
 * detached-fragment exception, happens only when the lambda runs.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment

private fun FormsActivityProvider(
    fragment: Fragment
) = { fragment.requireActivity() }
