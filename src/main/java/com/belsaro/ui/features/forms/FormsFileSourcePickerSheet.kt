package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.belsaro.R
import com.belsaro.ui.components.bottomsheet.BottomSheet

// Restartable group; recomposition re-enters through FormsFileSourcePickerUpdate.
fun FormsFileSourcePickerBottomSheet(state: com.belsaro.ui.features.forms.DocumentTypeSheetState, docType: String, onSourcePick: (@ParameterName(name = "source") FormsFileSource) -> Unit, trackOriginScreen: () -> Unit, composer: Composer, changedInput: Int) {
    val composer2: Composer = composer.startRestartGroup(-1385409376)
    if (isTraceInProgress()) {
        traceEventStart(-1385409376, changedInput, -1, "com.belsaro.ui.features.forms.FormsFileSourcePickerBottomSheet (FormsFileSourcePickerBottomSheet.kt:15)")
    }
    // The effect restarts whenever docType changes, relaunching SourcePickerEffect for the new
    // type.
    LaunchedEffect(docType, SourcePickerEffect(state, docType, null), composer2, ((changedInput shr 3) and 0xe) or 0x40)
    // The body is built from state and onSourcePick; dismissal runs SheetDismissAction, and
    // trackOriginScreen goes straight to BottomSheet.
    BottomSheet(state, stringResource(R.string.arg_doc_upload_source_selection_dialog_title, composer2, 0), null, null, null, null, false, SheetDismissAction(state), trackOriginScreen, composableLambda(composer2, -2011021232, true, SourcePickerSheetContent(state, onSourcePick)), composer2, ((changedInput shl 15) and 0xe000000) or 0x30000008, 124)
    if (isTraceInProgress()) {
        traceEventEnd()
    }
    // endRestartGroup returns null when nothing inside needs recomposition; in that case no update
    // scope is registered.
    composer2.endRestartGroup()?.updateScope(FormsFileSourcePickerUpdate(state, docType, onSourcePick, trackOriginScreen, changedInput))
}
