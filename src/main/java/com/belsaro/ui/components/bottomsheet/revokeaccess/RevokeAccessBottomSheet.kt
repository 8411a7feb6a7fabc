/*
 * Shows a confirmation sheet for removing a linked account. Its title and subtitle come from
 * RevokeAccessState, and its one danger-styled button records the confirmation and then asks
 * GlobalViewModel to remove the account. Screen-view tracking is handed to BottomSheet as a
 * reference to state.trackBottomSheet.
 */
package com.belsaro.ui.components.bottomsheet.revokeaccess

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belsaro.R
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.UserActionEvent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import com.belsaro.ui.components.BelsaroButton2
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.bottomsheet.BottomSheet
import com.belsaro.ui.global.GlobalViewModel

@Composable
internal fun RevokeAccessBottomSheet(
    state: RevokeAccessState,
    accountModel: GlobalViewModel,
    trackEventManager: LinkEventTracker,
    trackOriginScreen: () -> Unit,
) {
    // The subtitle fills its placeholders with the partner name and then the client id, so the
    // string resource must expect them in that order.
    BottomSheet(
        state = state,
        title = stringResource(R.string.arg_connection_dialog_remove_account_title, state.partnerName),
        subtitle = stringResource(R.string.arg_connection_dialog_remove_account_text, state.partnerName, state.clientId),
        trackBottomSheet = state::trackBottomSheet,
        trackOriginScreen = trackOriginScreen,
    ) {
        // The click first logs the confirm event with no properties and dispatches the "account
        // status - disconnected" UI event, and only then calls removeAccount with the account id
        // that the state read when it was created.
        BelsaroButton2(
            title = stringResource(R.string.arg_connection_dialog_action_remove_account),
            colors = ButtonColors.DANGER,
            size = ButtonSize.LARGE,
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                trackEventManager.analytics.trackEvent(UserActionEvent.REVOKE_ACCESS_CONFIRM_CLICKED, emptyMap())
                trackEventManager.uiEventsDispatcher.dispatch("account status - disconnected")

                accountModel.removeAccount(accountId = state.accountId)
            },
        )
    }
}
