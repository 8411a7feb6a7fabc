/*
 * Shows the allocation type selection bottom sheet. It runs one action when it first composes, and
 * hands the screen-shown and dismiss callbacks to dedicated objects built from the fragment.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionBottomSheet

@Composable
fun AllocationTypeSelectionContent(fragment: PayDistributionAllocationTypeSelectionFragment) {
    val viewModel = fragment.viewModel
    // Keyed on the view model, so the action runs on first composition and again only if the view
    // model instance changes, not on every recomposition.
    LaunchedEffect(viewModel) {
        TrackAllocationTypeOpenedAction(fragment)()
    }
    ProgressInterruptionBottomSheet(
        state = viewModel.progressInterruptionState,
        onScreenShown = TrackScreenReference(fragment),
        onRequestDismiss = AllocationTypeSelectionNavigation(fragment),
    )
}
