package com.belsaro.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult

/**
 * The button of BelsaroButton2.kt ([Button]) under the name that screens call, with the title,
 * size and palette they pass.
 */
@Composable
fun BelsaroButton2(
    modifier: Modifier = Modifier,
    title: String,
    size: ButtonSize,
    colors: ButtonColors,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    image: Any? = null,
    options: ButtonOptions? = null,
    onClick: () -> Unit = {},
) = Button(
    modifier = modifier,
    text = title,
    size = size,
    type = colors,
    isLoading = isLoading,
    isEnabled = enabled,
    image = image,
    options = options,
    onClick = onClick,
)

/** The top-level functions of BelsaroButton2.kt for callers that name them through the file. */
object BelsaroButton2 {
    /** [ButtonContent] with the names of a recorded call: the text colour is a packed [Color]. */
    @Composable
    fun ButtonContent(
        rowScope: RowScope,
        label: String,
        style: ButtonSize,
        enabled: Boolean,
        identifier: Long,
        payload: Any?,
        colors: ButtonOptions?,
        onChange: (TextLayoutResult) -> Unit,
    ) = com.belsaro.ui.components.ButtonContent(
        scope = rowScope,
        text = label,
        size = style,
        isEnabled = enabled,
        color = Color(identifier.toULong()),
        image = payload,
        options = colors,
        onTextLayout = onChange,
    )
}
