/*
 * Captures the arguments for one AllocationTypeSelectionRow and replays them unchanged on every
 * invocation, so the row can be passed around as a composable that takes no arguments.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.compose.runtime.Composable

/** Recomposes [AllocationTypeSelectionRow] with the captured arguments. */
class BottomSheetContentLambda(
    private val titleRes: Int,
    private val title: String,
    private val description: String,
    private val enabled: Boolean,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() =
        AllocationTypeSelectionRow(
            titleRes,
            title,
            description,
            enabled,
            onDismiss,
        )
}
