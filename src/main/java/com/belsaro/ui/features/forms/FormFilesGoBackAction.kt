/*
 * Back-navigation callback that clears the error on the field whose files were being edited,
 * refreshes the form items and pops back to the form screen; any exception is reported and then
 * rethrown as a NullPointerException.
 */
package com.belsaro.ui.features.forms

import androidx.navigation.fragment.findNavController
import com.belsaro.R

internal class FormFilesGoBackAction(private val fragment: FormFilesFragment) : () -> Unit {

    override fun invoke() {
        try {
            val viewModel = fragment.viewModel
            viewModel.fieldsById[viewModel.filesListModel.fieldKey]?.error = null
            fragment.viewModel.refreshItems()
            fragment.findNavController().popBackStack(R.id.formFragment, false)
        } catch (e: Exception) {
            fragment.reportException(e)
            throw NullPointerException()
        }

    }
}
