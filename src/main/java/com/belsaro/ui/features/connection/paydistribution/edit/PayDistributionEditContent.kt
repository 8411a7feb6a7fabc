/*
 * Composes the edit screen's back handling and bottom sheets from the fragment's sheet states.
 * When back is enabled, back presses pop the fragment. Otherwise a progress interruption sheet is
 * shown, and its return action navigates back. The bank item action, allocation type, card remove
 * and card restore sheets are composed whatever the back flag is. Each sheet routes its tracking
 * and actions to the fragment through small function objects.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.view.View
import androidx.compose.runtime.Composable
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionBottomSheet
import com.belsaro.ui.utils.BackHandler

@Composable
internal fun PayDistributionEditContent(
    fragment: PayDistributionEditFragment,
    view: View
) {
    if (fragment.isBackEnabled) {
        // The back handler is composed only on this branch, so with back disabled it is not
        // installed.
        BackHandler(PopBackStackAction(fragment = fragment))
    } else {
        ProgressInterruptionBottomSheet(
            state = fragment.sheetStates.progressInterruptionBottomSheetState,
            trackOriginScreen = ProgressInterruptionDismissAction(fragment),
            onReturnToSearch = NavigateBackAction(fragment = fragment),
        )
    }
    BankItemActionsBottomSheet(
        state = fragment.sheetStates.bankItemActionsBottomSheetState,
        trackOriginScreen = TrackScreenReference(fragment),
        onRemoveClick = OnRemoveClickReference(fragment),
        onMarkPrimaryClick = OnPrimaryClickReference(fragment),
    )
    // Type selection is handled through the allocation type sheet state and the host returned by
    // actionSheetHost.
    DdsAllocationTypeSelectionBottomSheet(
        state = fragment.sheetStates.ddsAllocationTypeSelectionBottomSheetState,
        trackOriginScreen = TrackScreenReference2(fragment),
        onTypeSelect = AllocationTypeSelectedHandler(fragment.sheetStates.allocationTypeSheet, AllocationTypeReference(fragment.actionSheetHost())),
    )
    val state = fragment.sheetStates.ddsCardRemoveSheetState
    DdsCardRemoveSheet(
        state = state,
        trackOriginScreen = TrackScreenFunctionReference(_this = fragment),
        onActionClick = ClearFocusAndRemoveCardAction(fragment, view)
    )
    DdsCardRestoreSheet(
        state = fragment.sheetStates.ddsCardRestoreSheetState,
        trackOriginScreen = TrackScreenFunction(receiver = fragment),
        onActionClick = RestoreCardAction(fragment = fragment)
    )
}
