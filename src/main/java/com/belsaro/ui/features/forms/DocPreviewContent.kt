package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable

@Composable
internal fun DocPreviewContent(fragment: FormDocPreviewFragment) {
    val sheetState = fragment.controller
    // The document type is the previewed document's short title; a choice goes to the
    // fragment's file picker.
    FormsFileSourcePickerBottomSheet(sheetState, fragment.getDocument()?.shortTitle.orEmpty(), LaunchRequestForSourceReference(fragment.filePicker.value), TrackDocPreviewScreenReference(fragment))
}
