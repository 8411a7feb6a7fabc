/*
 * Shows a confirmation sheet about stopping progress, built on the generic BottomSheet. It has a
 * title, a subtitle naming the data partner and the client, and one primary button. Back presses
 * go to the state's hideDueToKeyboard with false. The button dismisses the sheet and navigates
 * only after the sheet has fully closed, so onReturnToSearch never runs while it is still on
 * screen.
 */
package com.belsaro.ui.components.bottomsheet.progressinterruption

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import com.belsaro.R
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.ui.components.BelsaroButton2
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.bottomsheet.BottomSheet
import com.belsaro.ui.components.bottomsheet.BottomSheetState
import com.belsaro.ui.utils.BackHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@Composable internal fun ProgressInterruptionBottomSheet(
    state: ProgressInterruptionState,
    trackOriginScreen: () -> Unit,
    onReturnToSearch: () -> Unit
) {
    // back presses are passed on to the sheet state
    BackHandler {
        state.hideDueToKeyboard(false)
    }

    // STOPPING_PROGRESS is logged with no extra properties each time the sheet turns VISIBLE.
    BottomSheet(
        trackBottomSheet = {
            state.screenEventManager.analytics.trackScreen(
                ScreenViewEvent.STOPPING_PROGRESS,
                mapOf()
            )
        },
        state = state,
        title = stringResource(R.string.arg_progress_interruption_dialog_title),
        subtitle = stringResource(
            R.string.arg_progress_interruption_dialog_text,
            state.dataPartnerName,
            state.clientName
        ),
        trackOriginScreen = trackOriginScreen
    ) {
        val coroutineScope = rememberCoroutineScope()
        // The label is a Resource formatted during composition, so it can carry the client name as
        // an argument.
        BelsaroButton2(
            title = state.backToSearchLabel.formatString(),
            size = ButtonSize.LARGE,
            colors = ButtonColors.PRIMARY,
            enabled = true,
            onClick = {
                coroutineScope.launch {
                    // dismiss the bottom sheet
                    state.dismissImmediately()
                    // wait until its state is DISMISSED
                    state.state.first { it == BottomSheetState.DISMISSED }
                    // Reached only once the flow holds DISMISSED, and first returns at once if it
                    // already does.
                    onReturnToSearch()
                }
            }
        )
    }
}
