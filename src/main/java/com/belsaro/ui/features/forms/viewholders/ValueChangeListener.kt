package com.belsaro.ui.features.forms.viewholders

import com.belsaro.ui.features.forms.FormFilesService

/**
 * Looks the field up by key on every change, so it edits the current map and ignores keys no
 * longer present.
 */
internal class ValueChangeListener(
  private val viewModel: FormFilesService,
  private val key: String
) : (String) -> Unit {
  override fun invoke(value: String) {
    viewModel.fieldsById[key]?.let { field ->
      field.error = null
      field.value = value

      // Fields with options can affect other fields, so the whole form is recomputed.
      if (field.options.isNotEmpty()) {
        viewModel.fieldsById = viewModel.collectFieldValues(viewModel.fieldsById)
        viewModel.submitEnabled.value = true
      }
    }
  }
}
