/*
 * Suspend extension that stores the chosen item as the sheet state's documentType.
 */
package com.belsaro.ui.features.forms

internal suspend fun DocumentTypeSheetState.setValueCoroutine(item: String) {
    documentType = item
}
