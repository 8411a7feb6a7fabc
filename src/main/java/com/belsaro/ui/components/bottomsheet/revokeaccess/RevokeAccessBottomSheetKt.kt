package com.belsaro.ui.components.bottomsheet.revokeaccess

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belsaro.R
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.ui.components.BelsaroButton
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ButtonViewState
import com.belsaro.ui.components.bottomsheet.BottomSheet
import com.belsaro.ui.global.GlobalViewModel

@Composable
internal fun RevokeAccessBottomSheet(
    state: RevokeAccessState,
    accountModel: GlobalViewModel,
    trackEventManager: LinkEventTracker,
    trackOriginScreen: () -> Unit,
) {
    // The heading string takes only the partner name. The body string takes the partner name, then
    // the client id.
    BottomSheet(
        state = state,
        heading = stringResource(R.string.arg_connection_dialog_remove_account_title, state.partnerName),
        text = stringResource(R.string.arg_connection_dialog_remove_account_text, state.partnerName, state.clientId),
        trackBottomSheet = state::trackBottomSheet,
        trackOriginScreen = trackOriginScreen,
    ) {
        // Both analytics events go out before removeAccount is called, so they are recorded even
        // if the removal later fails or throws. The button is always enabled, so repeated taps
        // repeat all three calls.
        BelsaroButton(
            title = stringResource(R.string.arg_connection_dialog_action_remove_account),
            colors = ButtonColors.destructive,
            viewState = ButtonViewState.Enabled,
            fullWidth = true,
            onClick = {
                trackEventManager.dispatch(UserActionEvent.REVOKE_ACCESS_CONFIRM_CLICKED)
                trackEventManager.track("account status - disconnected")

                accountModel.removeAccount(accountId = state.accountId)
            },
        )
    }
}
