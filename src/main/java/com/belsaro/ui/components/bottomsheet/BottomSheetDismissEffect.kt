/*
 * Suspend lambda for a coroutine effect that only calls onDismiss and ignores the scope it
 * receives.
 */
package com.belsaro.ui.components.bottomsheet

import kotlinx.coroutines.CoroutineScope

private class BottomSheetDismissEffect(
    private val onDismiss: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        onDismiss()
    }
}
