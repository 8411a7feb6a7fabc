/*
 * Wraps the allocation type sheet content in a callable composable. It reads the account id and
 * three observable values from the shared state and hands them, with a new selection handler, to
 * DdsAllocationTypeSelectionBottomSheetContent.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.belsaro.ui.features.connection.paydistribution.DistributionType

/** Composes the allocation type bottom sheet content. */
class AllocationTypeSheetComposable(
    private val viewModel: DdsAllocationTypeState,
    private val onAllocationTypeSelected: (DistributionType) -> Unit,
) {
    /**
     * collectAsState subscribes inside composition, so a change to the dollar flag, the percentage
     * flag or modal visibility recomposes the content. A fresh AllocationTypeSelectedHandler is
     * created on each recomposition.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) =
        DdsAllocationTypeSelectionBottomSheetContent(
            viewModel.accountId,
            viewModel.dollarAmountSelected.collectAsState().value,
            viewModel.percentageAmountSelected.collectAsState().value,
            viewModel.allocationTypeSelectionModalVisible.collectAsState().value,
            AllocationTypeSelectedHandler(viewModel, onAllocationTypeSelected),
        )
}
