/*
 * Renders the card-removal sheet's single large, danger-styled remove button inside a column. A
 * tap goes through RemoveCardConfirmAction, which logs the click on the presenter before calling
 * onRemove.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belsaro.R
import com.belsaro.ui.components.BelsaroButton2
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ButtonSize

@Composable
fun ColumnScope.DdsCardRemoveSheetContent(
    presenter: PopularProvidersViewModel,
    onRemove: () -> Unit
) {
    BelsaroButton2(
        title = stringResource(R.string.arg_dds_settings_action_remove_card),
        size = ButtonSize.LARGE,
        colors = ButtonColors.DANGER,
        enabled = true,
        onClick = RemoveCardConfirmAction(presenter, onRemove)
    )
}
