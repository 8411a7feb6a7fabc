/*
 * Suspending callable that hides the sheet and then waits for its state before it reports the
 * dismissal.
 */
package com.belsaro.ui.features.forms

import kotlinx.coroutines.flow.first

internal class DismissWaitingCoroutine(val holder: ScreenEventBottomSheet, val onDismissed: () -> Unit) {
    suspend operator fun invoke() {
        holder.manuallyHideSheet()
        // Hiding must come first, because the wait ends only once a state is not
        // dismissed-but-hiding.
        holder.state.first { it.isDismissedButNotHiding.not() }
        onDismissed()
    }
}
