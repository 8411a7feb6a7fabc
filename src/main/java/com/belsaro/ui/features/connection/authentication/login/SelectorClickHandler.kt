/*
 * Fills the option picker for a tapped selector field, records that field as focused, then calls
 * the done callback.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.ui.features.common.OptionPickerUiState
import com.belsaro.ui.model.OptionPickerItem

internal class SelectorClickHandler(
    private val pickerState: OptionPickerUiState,
    private val formState: AuthorisationListModel,
    private val onDone: () -> Unit
) : (AuthFieldHolder) -> Unit {
    /**
     * Null config values give an empty option list. Options are sorted by OptionPriorityComparator
     * and tagged with the field key. The picker is fully set before onDone runs.
     */
    override operator fun invoke(holder: AuthFieldHolder) = pickerState.let {
        it.query = holder.key
        it.options =
            holder.config.values.orEmpty().toList().sortedWith(OptionPriorityComparator())
                .map { (k, v) -> OptionPickerItem(k, v.value, null, holder.key) }
        it.label = holder.config.label
        it.isSelected = false

        formState.trackFieldFocus(holder.key)
        onDone()
    }
}
