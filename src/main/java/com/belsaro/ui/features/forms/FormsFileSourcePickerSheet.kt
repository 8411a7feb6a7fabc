package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.belsaro.R
import com.belsaro.ui.components.bottomsheet.BottomSheet

/**
 * The sheet offering the sources of a new file: the camera, the photo library or the files.
 */
@Composable
internal fun FormsFileSourcePickerBottomSheet(state: com.belsaro.ui.features.forms.DocumentTypeSheetState, docType: String, onSourcePick: (@ParameterName(name = "source") FormsFileSource) -> Unit, trackOriginScreen: () -> Unit) {
    // The effect restarts whenever docType changes, storing the new type in the state.
    LaunchedEffect(docType) { state.setValueCoroutine(docType) }
    // The body is built from state and onSourcePick; the sheet's showing is tracked through the
    // state, and trackOriginScreen goes straight to BottomSheet.
    BottomSheet(state, stringResource(R.string.arg_doc_upload_source_selection_dialog_title), trackBottomSheet = { state.trackBottomSheet() }, trackOriginScreen = trackOriginScreen) {
        FileSourcePickerSheetContent(state, onSourcePick)
    }
}
