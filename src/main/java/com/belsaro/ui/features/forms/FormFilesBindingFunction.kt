/*
 * View-binding factory that binds an already inflated view to the form files binding.
 */
package com.belsaro.ui.features.forms

import android.view.View
import com.belsaro.databinding.ArgFragmentFormFilesBinding

internal object FormFilesBindingFunction : (View) -> ArgFragmentFormFilesBinding {
    override fun invoke(view: View) = ArgFragmentFormFilesBinding.bind(view)
}
