/*
 * No-argument callback that marks the controller DISMISSED. When skipAnimation is set, it first
 * calls onDismiss directly.
 */
package com.belsaro.ui.components.bottomsheet

private class BottomSheetScrim(
    private val controller: BottomSheetController,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        if (controller.skipAnimation) {
            onDismiss()
        }
        controller.state.value = BottomSheetStatus.DISMISSED
    }
}
