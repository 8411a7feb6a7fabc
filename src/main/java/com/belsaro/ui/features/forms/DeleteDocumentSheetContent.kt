package com.belsaro.ui.features.forms

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.belsaro.R
import com.belsaro.ui.components.BelsaroButton2
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ButtonSize

class DeleteDocumentSheetContent(private val owner: com.belsaro.ui.features.forms.DeleteDocumentState, private val onDelete: Function0<Unit>) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changedInput: Int) {
        // When the flag test passes and the composer may skip, the button is not emitted again and
        // the prior output stays.
        if (changedInput and 81 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1298371105, changedInput, -1, "com.belsaro.ui.features.forms.FormsDeleteDocumentBottomSheet.<anonymous> (FormsDeleteDocumentBottomSheet.kt:22)")
            }
            // A large destructive button. A tap dismisses the sheet first, then calls onDelete.
            BelsaroButton2(null, stringResource(R.string.arg_doc_upload_action_delete, composer, 0), ButtonSize.LARGE, ButtonColors.DESTRUCTIVE, true, false, false, false, null, null, null, DeleteClickAction(owner, onDelete), composer, 28032, 0, 2017)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
