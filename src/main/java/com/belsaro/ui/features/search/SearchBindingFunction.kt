/*
 * Binds an already inflated view to the search fragment's generated view binding, keeping no state
 * of its own.
 */
package com.belsaro.ui.features.search

import android.view.View
import com.belsaro.databinding.ArgFragmentSearchBinding

internal object SearchBindingFunction : Function1<View, ArgFragmentSearchBinding> {
    override fun invoke(view: View): ArgFragmentSearchBinding = ArgFragmentSearchBinding.bind(view)
}
