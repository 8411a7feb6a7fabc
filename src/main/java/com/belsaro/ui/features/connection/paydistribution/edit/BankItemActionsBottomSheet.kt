/*
 * Draws the actions sheet for one selected bank row of the pay distribution edit screen. The sheet
 * header shows the selected id and the masked number from the state. The body holds one button for
 * each entry in the state's actionItems. Each button sends its action through ActionDispatchLambda
 * to the remove or mark callback, together with the current title. The sheet tracks itself through
 * TrackBottomSheetAction, and trackOriginScreen is passed on for the screen beneath it.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belsaro.R
import com.belsaro.ui.components.BelsaroButton2
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.bottomsheet.BottomSheet

@Composable
internal fun BankItemActionsBottomSheet(
    state: PayDistributionEditState,
    trackOriginScreen: () -> Unit,
    onRemoveClick: (String) -> Unit,
    onMarkPrimaryClick: (String) -> Unit,
) {
    // Collected as state so the sheet recomposes when selection or masked number change.
    val originAccountId = state.selectedId.collectAsState().value
    val maskedNumber = state.maskedNumber.collectAsState().value
    BottomSheet(
        state = state,
        title = originAccountId,
        subtitle = maskedNumber,
        extra = R.drawable.arg_ic_bank_item,
        trackBottomSheet = TrackBottomSheetAction(state),
        trackOriginScreen = trackOriginScreen,
    ) {
        val title = state.title.collectAsState().value
        // An empty actionItems list leaves the sheet with a header and no buttons.
        val actionItems = state.actionItems.collectAsState().value
        // A single action gets a large button; with MARK_PRIMARY and REMOVE both become medium.
        val buttonSize = when (actionItems.size > 1) {
            true -> ButtonSize.MEDIUM
            else -> ButtonSize.LARGE
        }
        actionItems.forEachIndexed { index, actionItem ->
            val modifier = when (index) {
                // Only the first button sits flush; with two actions the second gets 12 dp of top
                // padding as the gap between them.
                0 -> Modifier
                else -> Modifier.padding(top = 12.dp)
            }
            // Exhaustive over EditAction, so a new action needs a text and colour branch here.
            val text = when (actionItem) {
                EditAction.MARK_REMAINDER -> stringResource(id = R.string.arg_dds_settings_action_mark_remainder)
                EditAction.REMOVE -> stringResource(id = R.string.arg_general_action_remove)
            }
            val colors = when (actionItem) {
                // The remove action is styled as a danger button and the remainder action as a
                // secondary one.
                EditAction.MARK_REMAINDER -> ButtonColors.SECONDARY
                EditAction.REMOVE -> ButtonColors.DANGER
            }
            // Receives the title value from this recomposition.
            val clickCallback = ActionDispatchLambda(
                state,
                actionItem,
                onRemoveClick,
                title,
                onMarkPrimaryClick,
            )
            // Buttons are always enabled, so which actions can be taken depends only on
            // actionItems.
            BelsaroButton2(
                modifier = modifier,
                title = text,
                size = buttonSize,
                colors = colors,
                enabled = true,
                onClick = clickCallback,
            )
        }
    }
}
