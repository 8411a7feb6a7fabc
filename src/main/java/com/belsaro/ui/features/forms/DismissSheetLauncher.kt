/*
 * Starts a coroutine in the given scope that hides the sheet, waits for the dismissal to settle,
 * and then runs the callback.
 */
package com.belsaro.ui.features.forms

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DismissSheetLauncher(
    val scope: CoroutineScope,
    val holder: ScreenEventBottomSheet,
    val onDismissed: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Returns at once, and onDismissed runs later, or never if the scope is cancelled before
        // the wait ends.
        scope.launch {
            DismissWaitingCoroutine(
                holder = holder,
                onDismissed = onDismissed
            )()
        }
    }
}
