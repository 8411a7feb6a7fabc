/*
 * Bottom sheet shown when the user would interrupt a document upload, with a title, a text and a
 * single stop action. The sheet's tracking is built from the same presenter state, and the
 * caller's trackOriginScreen is passed through for the screen underneath.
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
internal fun FormsDocUploadProgressInterruptionSheet(
    state: BottomSheetPresenter,
    onAction: () -> Unit,
    trackOriginScreen: () -> Unit,
) {
    BottomSheet(
        state = state,
        title = stringResource(R.string.arg_progress_interruption_doc_upload_dialog_title),
        subtitle = stringResource(R.string.arg_progress_interruption_doc_upload_dialog_text),
        trackBottomSheet = TrackStoppingProgressDocUploadScreen(state),
        trackOriginScreen = trackOriginScreen
    ) {
        // Remembered so the same scope survives recomposition, and is cancelled when this content
        // leaves composition.
        val scope = rememberCoroutineScope()

        // The only action; its click handler is built from the remembered scope, the sheet state
        // and onAction.
        BelsaroButton2(
            text = stringResource(R.string.arg_progress_interruption_doc_upload_action_stop_progress),
            colors = ButtonColors.SECONDARY,
            size = ButtonSize.LARGE,
            enabled = true,
            onClick = LaunchInScopeLambda(scope, state, onAction)
        )
    }
}
