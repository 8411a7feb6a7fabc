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
fun FormsDocUploadProgressInterruptionSheet(
    state: BottomSheetPresenter,
    onAction: () -> Unit,
    trackOriginScreen: () -> Unit,
) {
    BottomSheet(
        state = state,
        title = stringResource(R.string.arg_progress_interruption_doc_upload_dialog_title),
        message = stringResource(R.string.arg_progress_interruption_doc_upload_dialog_text),
        trackOnShown = TrackBottomSheetReference4(state),
        trackOriginScreen = trackOriginScreen
    ) {
        // The scope is cancelled when this sheet content leaves composition.
        val scope = rememberCoroutineScope()

        // Only action in the sheet; its click runs in the scope above, with this sheet's state and
        // onAction.
        BelsaroButton2(
            text = stringResource(R.string.arg_progress_interruption_doc_upload_action_stop_progress),
            buttonColors = ButtonColors.SECONDARY,
            buttonSize = ButtonSize.LARGE,
            fillMaxWidth = true,
            onClick = LaunchInScopeLambda(scope, state, onAction)
        )
    }
}
