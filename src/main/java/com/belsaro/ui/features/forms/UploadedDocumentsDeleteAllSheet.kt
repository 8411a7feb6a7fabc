/*
 * Composable delete confirmation sheet built on BottomSheet and driven by the given state. Its
 * subtitle is formatted with the state's user name, it tracks its own view with
 * TrackDeletingAllDocumentsScreen, and it passes the origin tracker through unchanged.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belsaro.R
import com.belsaro.ui.components.bottomsheet.BottomSheet

@Composable
internal fun UploadedDocumentsDeleteAllSheet(
    state: DeleteAllSheetState,
    trackOriginScreen: () -> Unit,
    onActionClick: () -> Unit
) = BottomSheet(
    state = state,
    title = stringResource(id = R.string.arg_doc_upload_rux_dialog_delete_confirm_title),
    subtitle = stringResource(id = R.string.arg_doc_upload_rux_dialog_delete_confirm_text, state.configValue),
    trackBottomSheet = TrackDeletingAllDocumentsScreen(state),
    trackOriginScreen = trackOriginScreen,
    content = { DeleteAllSheetContent(state, onActionClick) },
)
