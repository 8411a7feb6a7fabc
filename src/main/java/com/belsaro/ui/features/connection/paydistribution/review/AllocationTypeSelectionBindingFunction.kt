/*
 * Turns an inflated view into its allocation-type-selection view binding, so it can be passed
 * wherever a view-to-binding function is expected.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.view.View
import com.belsaro.databinding.ArgFragmentPayAllocationTypeSelectionBinding

/**
 * Each call binds the given view again; it keeps no cached binding.
 */
object AllocationTypeSelectionBindingFunction : (View) -> ArgFragmentPayAllocationTypeSelectionBinding {
    override fun invoke(view: View): ArgFragmentPayAllocationTypeSelectionBinding {
        return ArgFragmentPayAllocationTypeSelectionBinding.bind(view)
    }
}
