/*
 * Shows the single-document delete sheet with its title and explanatory text. The sheet view is
 * tracked through TrackBottomSheetReference, and the originating screen through the supplied
 * callback.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belsaro.R
import com.belsaro.ui.components.bottomsheet.BottomSheet

@Composable
internal fun FormsDeleteDocumentBottomSheet(state: DeleteDocumentState, onDeleteClick: () -> Unit, trackOriginScreen: () -> Unit) {
    BottomSheet(state,
        title = stringResource(R.string.arg_doc_upload_dialog_delete_single_document_title),
        subtitle = stringResource(R.string.arg_doc_upload_dialog_delete_single_document_text),
        trackBottomSheet = TrackBottomSheetReference(state),
        trackOriginScreen = trackOriginScreen
    ) {
        // The body receives the same sheet state and the delete callback.
        DeleteDocumentSheetContent(state, onDeleteClick)
    }
}
