/*
 * Binds an existing view to ArgFragmentOptionPickerBinding, usable wherever a (View) -> binding
 * function is expected.
 */
package com.belsaro.ui.features.common

import android.view.View
import com.belsaro.databinding.ArgFragmentOptionPickerBinding
import kotlin.jvm.internal.FunctionReferenceImpl

object OptionPickerBindingFunction : (View) -> ArgFragmentOptionPickerBinding {
    override fun invoke(view: View): ArgFragmentOptionPickerBinding =
        ArgFragmentOptionPickerBinding.bind(view)
}
