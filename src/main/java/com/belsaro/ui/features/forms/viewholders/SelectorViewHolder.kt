/*
 * Binds a single-choice form field to a selector input. On a tap, it fills the shared
 * OptionPickerUiState with that field's options before asking the host to open the picker. A
 * chosen value takes priority over any error when binding.
 */
package com.belsaro.ui.features.forms.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.common.extensions.resolveText
import com.belsaro.databinding.ArgFormsSelectionItemBinding
import com.belsaro.ui.features.common.OptionPickerUiState
import com.belsaro.ui.features.forms.SelectorInputItem
import com.belsaro.ui.features.forms.model.FormField
import com.belsaro.ui.model.OptionPickerItem

internal class SelectorViewHolder(
  val binding: ArgFormsSelectionItemBinding
) : RecyclerView.ViewHolder(binding.root) {

  companion object {
    private fun onSelectorClick(
      entry: Map.Entry<String, FormField>,
      item: FormField,
      optionPickerState: OptionPickerUiState,
      handleSelectorClick: () -> Unit,
      view: View
    ) {
      val id = entry.key
      // Each option's value is used as both id and title, and its imageUrl as subtitle. The field
      // key tags every item as its listId.
      val options = item.options.map { option ->
        OptionPickerItem(
          id = option.value,
          title = option.value,
          subtitle = option.imageUrl,
          listId = id
        )
      }
      val title = item.shortTitle ?: item.title
      // All picker state is written before the callback, which can then read the field id from
      // query.
      optionPickerState.query = id
      optionPickerState.options = options
      optionPickerState.label = title
      optionPickerState.isSelected = true
      handleSelectorClick.invoke()
    }
  }

  fun bindSelector(
    inputItem: SelectorInputItem,
    handleSelectorClick: () -> Unit,
    optionPickerState: OptionPickerUiState
  ) {
    val entry = inputItem.entry
    entry.value.let { field ->
      binding.selectorInput.apply {
        val error = field.error
        // The error is cleared first. A field with a value shows that value even if an error is
        // set, and the error shows only when the value is empty.
        setErrorText(null)
        when {
          field.value.isNotEmpty() -> {
            setHint(field.title)
            setValueText(field.value)
          }
          error != null -> {
            setErrorText(
              resolveText(
                context = binding.root.context,
                localizedText = error
              )
            )
          }
          else -> setHint(field.title)
        }
        setOnClickListener { view ->
          onSelectorClick(entry, field, optionPickerState, handleSelectorClick, view)
        }
      }
    }
  }
}
