package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable

@Composable
internal fun DocPreviewContent(fragment: FormDocPreviewFragment) {
    val sheetState = fragment.sourcePickerState.value
    val listModel = fragment.formFilesService.value.filesListModel
    // Offers only the sources the files list model allows; a choice goes to the fragment's file
    // picker.
    FormsFileSourcePickerSheet.showSourcePicker(sheetState, listModel.allowedSources, LaunchRequestForSourceReference(fragment.filePicker.value), TrackDocPreviewScreenReference(fragment))
}
