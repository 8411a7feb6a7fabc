/*
 * Creates a new OptionPickerState on each invoke from the fragment's shared model and from its
 * linkItemModel value cast to GlobalViewModel.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.ui.features.common.OptionPickerState
import com.belsaro.ui.global.GlobalViewModel

class PayDistributionStateFactory(val fragment:PayDistributionEntireAllocFragment) : () -> OptionPickerState {
    override fun invoke(): OptionPickerState {
        return OptionPickerState(fragment.sharedModel,   fragment.linkItemModel.value as GlobalViewModel)
    }
}
