/*
 * Keeps the ten arguments of one BottomSheet call and replays them unchanged each time it is
 * invoked as a composable lambda, so the sheet is drawn again with the same controller, texts,
 * callbacks and content.
 */
package com.belsaro.ui.components.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

private class BottomSheetContentUpdate(
    private val controller: BottomSheetState,
    private val title: String,
    private val subtitle: String,
    private val icon: Any?,
    private val buttonText: String,
    private val onButtonClick: (() -> Unit)?,
    private val hasSecondaryAction: Boolean,
    private val onHidden: () -> Unit,
    private val onDismiss: () -> Unit,
    private val content: @Composable ColumnScope.() -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The controller field is a val and is passed as ctrl, so every run hands BottomSheet the
        // same object, and any state it holds carries over between runs.
        BottomSheet(
            ctrl = controller,
            title = title,
            subtitle = subtitle,
            icon = icon,
            buttonText = buttonText,
            onButtonClick = onButtonClick,
            hasSecondaryAction = hasSecondaryAction,
            onHidden = onHidden,
            onDismiss = onDismiss,
            content = content,
        )
    }
}
