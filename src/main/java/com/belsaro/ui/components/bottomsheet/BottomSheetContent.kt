/*
 * Builds the body of a bottom sheet as a ColumnScope composable. It limits the height relative to
 * the screen and passes title, subtitle, icon and the caller's content to
 * BottomSheetContentLayout, together with a single full-width primary button as the actions.
 */
package com.belsaro.ui.components.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.belsaro.ui.components.BottomSheetContentLayout
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.utils.testTag

private class BottomSheetContent(
    private val isCompact: Boolean,
    private val title: String,
    private val subtitle: String,
    private val icon: Any?,
    private val content: @Composable ColumnScope.() -> Unit,
    private val hasSecondaryAction: Boolean,
    private val buttonText: String,
    private val controller: BottomSheetState,
    private val onButtonClick: (() -> Unit)?,
) : @Composable ColumnScope.() -> Unit {
    /**
     * For example, a screenHeightDp of 800 gives a limit of 720dp; the Int height times 0.9 is a
     * Double, and that Double is converted to dp directly.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Caps the sheet at 90% of the screen height.
        val modifier = Modifier.heightIn(max = (LocalConfiguration.current.screenHeightDp * 0.9).dp)
        // Top padding is 48dp only in the non-compact layout with a secondary action, otherwise
        // 0dp; bottom padding is always 36dp. On click, the controller is told the sheet is hidden
        // first. Because invoke returns Unit, which is never null, controller.dismiss() runs only
        // when onButtonClick is null; a given handler replaces dismissal.
        BottomSheetContentLayout(
            modifier = modifier,
            bottomSpacing = true,
            isCompact = isCompact,
            title = title,
            subtitle = subtitle,
            icon = icon,
            actions = {
                Button(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                top = if (!isCompact && hasSecondaryAction) 48.dp else 0.dp,
                                bottom = 36.dp,
                            ).testTag("bottomsheetButton"),
                    text = buttonText,
                    size = ButtonSize.LARGE,
                    colors = ButtonColors.SUCCESS,
                    onClick = {
                        controller.onHidden()
                        onButtonClick?.invoke() ?: controller.dismiss()
                    },
                )
            },
            content = content,
        )
    }
}
