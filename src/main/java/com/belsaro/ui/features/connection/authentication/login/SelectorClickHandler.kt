package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.ui.features.common.OptionPickerState
import com.belsaro.ui.model.OptionPickerItem

class SelectorClickHandler(
    private val pickerState: OptionPickerState,
    private val formState: AuthorisationListModel,
    private val onDone: () -> Unit
) : (AuthFieldHolder) -> Unit {
    override operator fun invoke(holder: AuthFieldHolder) = pickerState.let {
        it.query = holder.key
        it.options =
            holder.config.options.orEmpty().toList().sortedWith(OptionPriorityComparator())
                .map { (k, v) -> OptionPickerItem(k, v.value, null, holder.key) }
        it.label = holder.config.title
        it.isSelected = false

        // The picker is fully filled in before onDone runs.
        formState.trackFieldFocus(holder.key)
        onDone()
    }
}
