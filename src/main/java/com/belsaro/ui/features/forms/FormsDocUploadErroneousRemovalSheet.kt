/*
 * Shows a bottom sheet asking the user to confirm removal of erroneous uploaded documents, with a
 * single destructive button. The same sheet state is handed to the sheet, to its screen tracker
 * and to the button's click handler, which is built from a remembered coroutine scope, that state
 * and onAction.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import com.belsaro.R
import com.belsaro.ui.components.BelsaroButton2
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.bottomsheet.BottomSheet

@Composable
internal fun FormsDocUploadErroneousRemovalSheet(state: ScreenEventBottomSheet, onAction: () -> Unit, trackOriginScreen: () -> Unit) {
    BottomSheet(state = state, title = stringResource(id = R.string.arg_doc_upload_dialog_remove_errors_confirm_title), subtitle = stringResource(id = R.string.arg_doc_upload_dialog_remove_errors_confirm_text), trackBottomSheet = TrackDeletingErroneousDocumentsScreen(state), trackOriginScreen = trackOriginScreen) {
        // The remembered scope survives recomposition and is cancelled when this content leaves
        // the composition, so work started from the click is tied to the sheet.
        val coroutineScope = rememberCoroutineScope()
        BelsaroButton2(
            title = stringResource(id = R.string.arg_doc_upload_dialog_action_remove_errors_confirm),
            colors = ButtonColors.Destructive,
            size = ButtonSize.Large,
            enabled = true,
            onClick = DismissSheetLauncher(coroutineScope, state, onAction))
    }
}
