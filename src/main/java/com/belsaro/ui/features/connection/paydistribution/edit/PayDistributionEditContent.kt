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
    // While the info view is visible, back pops the back stack and the progress-interruption sheet
    // is not composed. Otherwise that sheet handles dismissal and navigating back.
    if (fragment.isInfoVisible.value) {
        BackHandler(PopBackStackAction(fragment = fragment))
    } else {
        ProgressInterruptionBottomSheet(
            sheetState = fragment.viewModel.progressInterruptionBottomSheetState,
            onDismiss = ProgressInterruptionDismissAction(fragment),
            onConfirmDismiss = NavigateBackAction(fragment = fragment),
        )
    }
    // Every sheet below reads its state from the fragment's view model; the card remove sheet also
    // receives the view so focus can be cleared first.
    BankItemActionsBottomSheet(
        sheetState = fragment.viewModel.bankItemActionsBottomSheetState,
        trackCurrentScreen = TrackScreenReference(fragment),
        onRemoveClick = OnRemoveClickReference(fragment),
        onChangeClick = OnPrimaryClickReference(fragment),
    )
    DdsAllocationTypeSelectionBottomSheet(
        ddsState = fragment.viewModel.ddsAllocationTypeSelectionBottomSheetState,
        trackCurrentScreen = TrackScreenReference2(fragment),
        updateAllocationType = AllocationTypeReference(fragment.actionSheetHost()),
    )
    val state = fragment.viewModel.ddsCardRemoveSheetState
    DdsCardRemoveSheet(
        ddsState = state,
        trackCurrentScreen = TrackScreenFunctionReference(_this = fragment),
        onRemoveClick = ClearFocusAndRemoveCardAction(fragment, view)
    )
    DdsCardRestoreSheet(
        state = fragment.viewModel.ddsCardRestoreSheetState,
        trackOriginScreen = TrackScreenFunction(_this = fragment),
        onActionClick = RestoreCardAction(fragment = fragment)
    )
}
