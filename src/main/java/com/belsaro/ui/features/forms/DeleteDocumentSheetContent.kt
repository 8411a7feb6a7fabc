/*
 * Puts one large destructive delete button into the sheet's column. Tapping it closes the sheet
 * through its state and then runs onDelete.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belsaro.R
import com.belsaro.ui.components.BelsaroButton2
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ButtonSize

/**
 * Content of the document removal sheet.
 */
@Composable
internal fun ColumnScope.DeleteDocumentSheetContent(owner: com.belsaro.ui.features.forms.DeleteDocumentState, onDelete: Function0<Unit>) {
    // The title comes from a string resource, and DeleteClickAction keeps the dismiss-then-confirm
    // order.
    BelsaroButton2(title = stringResource(R.string.arg_doc_upload_action_delete), size = ButtonSize.LARGE, colors = ButtonColors.DESTRUCTIVE, onClick = DeleteClickAction(owner, onDelete))
}
