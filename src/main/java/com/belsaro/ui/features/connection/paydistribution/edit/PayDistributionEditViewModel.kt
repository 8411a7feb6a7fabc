/*
 * ViewModel holding the five bottom sheet states passed in at construction. Four getters return
 * the same objects under shorter names, with no copies, so either name reaches the same sheet.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.lifecycle.ViewModel
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState

/**
 * ViewModel for the Pay Distribution Edit screen.
 * Holds the states of the bottom sheets shown on this screen.
 */
internal class PayDistributionEditViewModel(
    val progressInterruptionBottomSheetState: ProgressInterruptionState,
    val bankItemActionsBottomSheetState: PayDistributionEditState,
    val ddsAllocationTypeSelectionBottomSheetState: DdsAllocationTypeState,
    val ddsCardRestoreSheetState: DdsCardRestoreSheetState,
    val ddsCardRemoveSheetState: DdsCardRemoveState
) : ViewModel() {
    /**
     * Same object as ddsAllocationTypeSelectionBottomSheetState.
     */
    val allocationTypeSheet: DdsAllocationTypeState
        get() = ddsAllocationTypeSelectionBottomSheetState

    /**
     * Same object as bankItemActionsBottomSheetState.
     */
    val editState: PayDistributionEditState
        get() = bankItemActionsBottomSheetState

    val removeState: DdsCardRemoveState
        get() = ddsCardRemoveSheetState

    val restoreState: DdsCardRestoreSheetState
        get() = ddsCardRestoreSheetState
}

