/*
 * Closes the given restore sheet first, then runs the restore callback, as one click action.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

internal class DismissAndRestoreAction(
    private val sheet: DdsCardRestoreSheetState,
    private val onRestore: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
        onRestore()
    }
}
