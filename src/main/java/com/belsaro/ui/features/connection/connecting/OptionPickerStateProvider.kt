package com.belsaro.ui.features.connection.connecting

import com.belsaro.ui.features.common.OptionPickerState

// Builds the option picker state from the shared and activity view models.
internal class OptionPickerStateProvider(private val fragment: LinkItemConnectingFragment) :
    Function0<OptionPickerState> {
    /**
     * A new state is built on every call from the view models as they are at that moment.
     */
    override fun invoke(): OptionPickerState = OptionPickerState(fragment.sharedViewModel, fragment.activityViewModel.value)
}
