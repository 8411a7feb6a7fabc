package com.belsaro.ui.features.connection.error

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.track
import com.belsaro.ui.components.bottomsheet.revokeaccess.RevokeAccessBottomSheet
import com.belsaro.ui.features.search.DdsIssueBottomSheet

/**
 * The account error screen with its two bottom sheets (revoke access, pay distribution issue).
 * The screen is reported once when first shown, and again when a sheet over it closes.
 */
@Composable
internal fun ErrorScreenContent(fragment: LinkItemErrorFragment) {
    LaunchedEffect(Unit) { RetryAction(fragment)() }

    LinkItemErrorScreen(
        viewModel = fragment.errorViewModel,
        onButtonAction = fragment::onErrorAction,
    )

    RevokeAccessBottomSheet(
        fragment.errorViewModel.revokeAccessBottomSheetState,
        fragment.appStateViewModel,
        fragment.analyticsHub,
        ScreenTrackingFunction(fragment),
    )

    DdsIssueBottomSheet(
        fragment.errorViewModel.ddsIssueBottomSheetState,
        trackOriginScreen = ScreenTrackingFunctionAlt(fragment),
    )
}

/**
 * Runs the action of the button the user tapped.
 */
internal fun LinkItemErrorFragment.onErrorAction(action: ErrorState) {
    when (action) {
        is ReauthAccount -> reauthenticateAccount(action.accountId)
        is RevokeAccess -> {
            analyticsHub.analytics.track(UserActionEvent.REVOKE_ACCESS_CLICKED, emptyMap())
            errorViewModel.revokeAccessBottomSheetState.hideDueToKeyboard(false)
        }
        is UpdatePayAllocation -> UpdatePayAllocationAction(this)()
        // Done: the flow is over, so the screen closes as its close button does.
        is ErrorRetry, is NavigateToRoot -> canClose()
        // Try again: back to where the connection was started.
        else -> requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
