/*
 * View model that only keeps the given sheet state for its lifetime.
 */
package com.belsaro.ui.features.forms

import androidx.lifecycle.ViewModel

internal class DeleteAllSheetViewModel(val uploadedDocumentsDeleteAllSheetState: com.belsaro.ui.features.forms.DeleteAllSheetState) : ViewModel() {
}
