/*
 * Bottom-sheet state for deleting a single document, carrying an analytics logger and the file
 * chosen for deletion.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.features.forms.model.FormModelBase

internal class DeleteDocumentState(val screenEventManager: ConnectionEventLogger) : BottomSheetController() {
    /**
     * Reading this before it is assigned throws, because it is lateinit; FormFileSelectedHandler
     * assigns it before opening the sheet.
     */
    lateinit var selectedFileId: FormModelBase
}
