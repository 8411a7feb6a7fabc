/*
 * Draws the restore sheet's body as a single large primary button; clicking it dismisses the sheet
 * and then runs the restore callback.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belsaro.R
import com.belsaro.ui.components.BelsaroButton2
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ButtonSize

internal class RestoreSheetContent(
    private val sheet: DdsCardRestoreSheetState,
    private val onRestore: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The button label comes from string resources, so it follows the device language.
        BelsaroButton2(
            title = stringResource(R.string.arg_dds_settings_action_restore_card),
            size = ButtonSize.LARGE,
            colors = ButtonColors.PRIMARY,
            onClick = DismissAndRestoreAction(sheet, onRestore),
        )
    }
}
