/*
 * Coroutine effect that hides the sheet, then marks the controller DISMISSED. When skipAnimation
 * is set, it calls onDismiss itself first.
 */
package com.belsaro.ui.components.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
private class BottomSheetEffect(
    private val sheetState: SheetState,
    private val controller: BottomSheetController,
    private val onDismiss: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // hide suspends until the sheet is hidden. If it is cancelled, the steps below do not run.
        sheetState.hide()
        if (controller.skipAnimation) {
            onDismiss()
        }
        controller.state.value = BottomSheetStatus.DISMISSED
    }
}
