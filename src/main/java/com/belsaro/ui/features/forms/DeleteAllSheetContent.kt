/*
 * Renders the delete-all sheet's confirm control as one large destructive button that is always
 * enabled.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belsaro.R
import com.belsaro.ui.components.BelsaroButton2
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ButtonSize

@Composable
internal fun ColumnScope.DeleteAllSheetContent(model: DeleteAllSheetState, onDelete: () -> Unit) {
    BelsaroButton2(
        text = stringResource(R.string.arg_doc_upload_rux_dialog_action_delete_confirm),
        size = ButtonSize.LARGE,
        colors = ButtonColors.DESTRUCTIVE,
        enabled = true,
        onClick = DeleteAllConfirmAction(model, onDelete)
    )
}
