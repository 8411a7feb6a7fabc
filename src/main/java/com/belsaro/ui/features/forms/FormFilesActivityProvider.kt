/*
 * Wraps requireActivity in a lambda, so the fragment's activity is fetched, or the call throws,
 * only at call time.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment

private fun FormFilesActivityProvider(
    fragment: Fragment
) = { fragment.requireActivity() }
