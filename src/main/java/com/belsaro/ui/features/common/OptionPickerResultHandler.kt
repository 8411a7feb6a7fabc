/*
 * Stores the chosen option in the fragment's arguments object, then triggers back navigation, so
 * the selection is set before the picker is left.
 */
package com.belsaro.ui.features.common

import com.belsaro.ui.model.OptionPickerItem

internal class OptionPickerResultHandler(
    private val fragment: OptionPickerFragment,
) : (OptionPickerItem) -> Unit {
    override fun invoke(it: OptionPickerItem) {
        fragment.optionsArgs.selectedOption = it
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
