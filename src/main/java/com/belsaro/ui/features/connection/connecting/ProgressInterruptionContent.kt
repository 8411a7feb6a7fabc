/*
 * Supplies the composable content of the progress interruption bottom sheet. It is driven by the
 * view model's interruption state and wired to screen tracking and to navigating back when
 * returning to search.
 */
package com.belsaro.ui.features.connection.connecting

import androidx.compose.runtime.Composable
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionBottomSheet

internal class ProgressInterruptionContent(private val fragment: LinkItemConnectingFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ProgressInterruptionBottomSheet(
            state = fragment.connectingViewModel.progressInterruptionState,
            trackOriginScreen = TrackScreenReference(fragment),
            onReturnToSearch = NavigateBackReference(fragment)
        )
    }
}
