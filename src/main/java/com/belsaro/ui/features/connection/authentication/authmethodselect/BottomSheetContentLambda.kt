/*
 * Wraps the bottom sheet content as a callable object, running it in the captured ColumnScope with
 * the dismiss callback as the method-selected handler.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class BottomSheetContentLambda(
    private val scope: ColumnScope,
    private val state: AuthMethodSelectState,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        scope.AuthMethodSelectBottomSheetContent(
            state = state,
            onMethodSelected = onDismiss
        )
    }
}
