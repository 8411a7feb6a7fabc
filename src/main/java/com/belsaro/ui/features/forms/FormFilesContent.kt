package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.belsaro.ui.utils.BackHandler

class FormFilesContent(private val fragment: FormFilesFragment) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the flag test passes and the composer allows skipping, the whole body is skipped
        // and the previous output kept.
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(472322150, changed, -1, "com.belsaro.ui.features.forms.FormFilesFragment.onViewCreated.<anonymous>.<anonymous> (FormFilesFragment.kt:58)")
            }
            // Back presses go to FormFilesDiscardAction while this content is composed.
            BackHandler(FormFilesDiscardAction(fragment), composer, 0)
            // All four sheets are composed on every pass, each driven by its own state in
            // sheetStates.
            FormsFileSourcePickerBottomSheet(fragment.sheetStates.pickerState, fragment.viewModel().docTypeSource().docType, LaunchSourceRequestHandler(fragment.filePicker.value), FormFilesTrackOriginReference(fragment), composer, 8)
            FormsDeleteDocumentBottomSheet(fragment.sheetStates.deleteState, FormFilesDeleteReference(fragment), FormFilesCancelReference(fragment), composer, 8)
            renderErroneousRemovalSheet(fragment.sheetStates.removalState, FormFilesGoBackReference(fragment), FormFilesTrackScreenReference(fragment), composer, 8)
            ProgressInterruptionSheet(fragment.sheetStates.progressState, FormFilesGoBackAction(fragment), FormFilesScreenTracker(fragment), composer, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
