/*
 * A composable content lambda that renders the allocation type selection bottom sheet for the
 * given state. It passes onAction as the origin-screen tracking hook and onChange as the
 * type-selection handler.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.compose.runtime.Composable
import com.belsaro.ui.features.connection.paydistribution.DistributionType

internal class ComposeContentLambda(
    private val state: DdsAllocationTypeState,
    private val onAction: () -> Unit,
    private val onChange: (DistributionType) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        DdsAllocationTypeSelectionBottomSheet(
            state = state,
            trackOriginScreen = onAction,
            onTypeSelect = onChange,
        )
    }
}
