package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable
import com.belsaro.ui.utils.BackHandler

/**
 * The sheets of the files screen, and its back handling.
 */
@Composable
internal fun FormFilesContent(fragment: FormFilesFragment) {
    // Back presses go to FormFilesDiscardAction while this content is composed.
    BackHandler(FormFilesDiscardAction(fragment))
    // All four sheets are composed on every pass, each driven by its own state in the sheet view
    // model.
    FormsFileSourcePickerBottomSheet(fragment.presenter.formsFileSourcePickerBottomSheetState, fragment.viewModel.documentType, LaunchSourceRequestHandler(fragment.filePicker.value), FormFilesTrackScreenReference(fragment))
    FormsDeleteDocumentBottomSheet(fragment.presenter.formsDeleteDocumentBottomSheetState, { fragment.viewModel.removeFile(fragment.presenter.formsDeleteDocumentBottomSheetState.selectedFileId) }, FormFilesTrackScreenReference(fragment))
    FormsDocUploadErroneousRemovalSheet(fragment.presenter.formsDocUploadErroneousRemovalSheetState, FormFilesGoBackReference(fragment), FormFilesTrackScreenReference(fragment))
    FormsDocUploadProgressInterruptionSheet(fragment.presenter.formsDocUploadProgressInterruptionSheetState, FormFilesGoBackAction(fragment), FormFilesScreenTracker(fragment))
}
