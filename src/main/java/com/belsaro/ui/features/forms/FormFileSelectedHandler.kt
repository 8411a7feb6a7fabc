/*
 * Handles a tap on a form file. An upload that is still in progress is cancelled; any other file
 * becomes the delete target, and the delete-document sheet is opened.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FileStatus
import com.belsaro.ui.features.forms.model.FormFile

internal class FormFileSelectedHandler(private val fragment: FormFilesFragment) : (FormFile) -> Unit {

    override fun invoke(field: FormFile) {
        if (field.status === FileStatus.Uploading) {
            fragment.viewModel.cancelUpload(field.fileId)
        } else {
            val sheetState = fragment.presenter.formsDeleteDocumentBottomSheetState
            // The target is stored before the sheet opens, so the sheet never reads an unassigned
            // lateinit field.
            sheetState.selectedFileId = field.fileId
            sheetState.hideDueToKeyboard(false)
        }
    }

}
