package com.belsaro.ui.features.forms

import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.ui.features.forms.model.FileStatus
import com.belsaro.ui.features.forms.model.FormFile

/**
 * Clears the current field's error, deletes the current field and pops back to the form.
 * If files of the current field are still in progress, or other files are still unacknowledged
 * or unloaded, the matching bottom sheet is shown instead.
 */
internal class FormFilesDiscardAction(private val fragment: FormFilesFragment) : () -> Unit {
    @Suppress("TooGenericExceptionCaught")
    override fun invoke() {
        // The in-progress check runs first, so its sheet wins when both conditions hold.
        val viewModel = fragment.formsViewModel
        val inProgressFiles: List<FormFile> =
            viewModel.fields[viewModel.currentField.key]?.files
                ?.filter { FileStatus.inProgressStatuses.contains(it.status) }
                ?: emptyList()

        // Files of the current field are still being processed.
        if (inProgressFiles.isNotEmpty()) {
            fragment.presenter.formsDocUploadProgressInterruptionSheetState.hideDueToKeyboard(false)
            return
        }

        // Other unacknowledged or unloaded files are still awaiting user action.
        if (fragment.formsViewModel.unacknowledgedOrUnloadedFiles.isNotEmpty()) {
            fragment.presenter.formsDocUploadErroneousRemovalSheetState.hideDueToKeyboard(false)
            return
        }

        // The key is read before deleteCurrentField runs, so the error cleared belongs to the
        // field being discarded.
        try {
            val formViewModel = fragment.formsViewModel
            val key = formViewModel.currentField.key
            formViewModel.formFields[key]?.error = null
            fragment.formsViewModel.deleteCurrentField()
            // Inclusive is false, so formFragment stays on the back stack and becomes the visible
            // destination.
            fragment.findNavController().popBackStack(R.id.formFragment, false)
        } catch (e: Exception) {
            // Any failure in clearing, deleting or navigating is reported here, so the click never
            // crashes.
            fragment.reportException(e)
        }
    }
}
