/*
 * Confirm action for the delete-all sheet: it dismisses the sheet first, then runs the deletion
 * callback.
 */
package com.belsaro.ui.features.forms

internal class DeleteAllConfirmAction(private val model: DeleteAllSheetState, private val onDeleted: () -> Unit) : () -> Unit {

    override fun invoke() {
        model.dismiss()
        onDeleted()
    }

}
