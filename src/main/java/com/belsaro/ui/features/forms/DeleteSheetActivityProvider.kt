/*
 * Defers the fragment's activity lookup to a returned lambda, which throws if the fragment is
 * detached.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment

private fun DeleteSheetActivityProvider(
    fragment: Fragment
) = { fragment.requireActivity() }
