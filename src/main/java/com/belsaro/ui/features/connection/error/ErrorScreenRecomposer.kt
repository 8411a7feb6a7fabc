/*
 * A composable callable that draws LinkItemErrorScreen for the view model it holds. It passes its
 * stored callback through as the screen's button-action handler.
 */
package com.belsaro.ui.features.connection.error

import androidx.compose.runtime.Composable
import com.belsaro.ui.utils.NavAction

internal class ErrorScreenRecomposer (
    val viewModel: LinkItemErrorViewModel,
    val onEvent: (ErrorState) -> Unit,
) {
    @Composable
    operator fun invoke() {
        LinkItemErrorScreen(
            viewModel = viewModel,
            onButtonAction = onEvent
        )
    }
}
