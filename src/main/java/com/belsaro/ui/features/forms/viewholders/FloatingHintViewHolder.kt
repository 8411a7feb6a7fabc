/*
 * Binds a text-input form field to its floating-hint editor, showing either the field's error or
 * its optional help, and then its hint, current value and a content description built from the
 * field key. Edits flow back through a ValueChangeListener that writes into the service's field
 * map.
 */
package com.belsaro.ui.features.forms.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.common.extensions.resolveText
import com.belsaro.databinding.ArgFormsTextInputItemBinding
import com.belsaro.ui.features.forms.FormFilesService
import com.belsaro.ui.features.forms.TextInputItem

internal class FloatingHintViewHolder(
  val binding: ArgFormsTextInputItemBinding
) : RecyclerView.ViewHolder(binding.root) {

  fun bindField(
    inputItem: TextInputItem,
    viewModel: FormFilesService
  ) {
    val entry = inputItem.entry
    entry.value.let { field ->
      val key = entry.key
      val error = field.error
      when {
        error != null -> {
          // An error hides the help text, so only one message shows at a time.
          binding.helpText.visibility = View.GONE
          binding.hintEditText.setErrorText(
            resolveText(
              context = binding.root.context,
              localizedText = error
            )
          )
        }
        else -> {
          // Clearing the error first keeps a reused row from showing an earlier field's error.
          binding.hintEditText.setErrorText(null)
          binding.helpText.visibility = View.GONE
          field.help?.let { help ->
            binding.helpText.hint = help
            binding.helpText.visibility = View.VISIBLE
          }
        }
      }
      binding.hintEditText.apply {
        setHint(field.hintText)
        setText(field.valueText)
        contentDescription = "form-field-$key"
        setValueChangeListener(
          ValueChangeListener(viewModel, key)
        )
      }
    }
  }
}
