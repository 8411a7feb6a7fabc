/*
 * Returns a lambda that gets the fragment's activity on demand and throws if the fragment is
 * detached.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment

internal fun UploadedDocumentsActivityProvider(
    fragment: Fragment
) = { fragment.requireActivity() }
