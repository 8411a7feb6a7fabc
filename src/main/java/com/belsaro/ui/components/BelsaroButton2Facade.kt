package com.belsaro.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.utils.applyIf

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

/** [BelsaroButton2] for screens that name the title text and may make the button not clickable. */
@Composable
fun BelsaroButton2(
    text: String,
    modifier: Modifier = Modifier,
    size: ButtonSize,
    colors: ButtonColors,
    enabled: Boolean = true,
    clickables: Boolean = true,
    onClick: () -> Unit = {},
) = Button(
    modifier = modifier,
    text = text,
    size = size,
    type = colors,
    isEnabled = enabled,
    isClickable = clickables,
    onClick = onClick,
)

/** [BelsaroButton2] for screens that name the title label and the click action. */
@Composable
fun BelsaroButton2(
    label: String,
    buttonSize: ButtonSize,
    colors: ButtonColors,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    action: () -> Unit = {},
) = Button(modifier = modifier, text = label, size = buttonSize, type = colors, isEnabled = enabled, onClick = action)

/** [BelsaroButton2] for screens that name the title label. */
@Composable
fun BelsaroButton2(
    label: String,
    size: ButtonSize,
    colors: ButtonColors,
    enable: Boolean = true,
    onClick: () -> Unit = {},
) = Button(text = label, size = size, type = colors, isEnabled = enable, onClick = onClick)

/** [BelsaroButton2] with a drawable resource [icon] in front of the text. */
@Composable
fun BelsaroButton2(
    modifier: Modifier = Modifier,
    text: String,
    size: ButtonSize,
    enabled: Boolean = true,
    @DrawableRes icon: Int,
    color: ButtonColors,
    onClick: () -> Unit = {},
) = Button(modifier = modifier, text = text, size = size, type = color, isEnabled = enabled, image = icon, onClick = onClick)

/** [BelsaroButton2] for sheets that name the title buttonText. */
@Composable
fun BelsaroButton2(
    buttonText: String,
    colors: ButtonColors,
    size: ButtonSize,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) = Button(text = buttonText, size = size, type = colors, isEnabled = enabled, onClick = onClick)

/** [BelsaroButton2] for sheets that name its colours and size, optionally as wide as its parent. */
@Composable
fun BelsaroButton2(
    modifier: Modifier = Modifier,
    text: String,
    buttonColors: ButtonColors,
    buttonSize: ButtonSize,
    fillMaxWidth: Boolean = false,
    onClick: () -> Unit = {},
) = Button(
    modifier = modifier.applyIf(fillMaxWidth) { fillMaxWidth() },
    text = text,
    size = buttonSize,
    type = buttonColors,
    onClick = onClick,
)

/**
 * [BelsaroButton2] for option lists: [logoUrl] in front of the text, [additionalIcon] after it, and
 * a thin border when [hasBorder].
 */
@Composable
fun BelsaroButton2(
    modifier: Modifier = Modifier,
    title: String,
    buttonSize: ButtonSize,
    buttonColor: ButtonColors,
    hasBorder: Boolean = false,
    logoUrl: String? = null,
    additionalIcon: ButtonOptions? = null,
    onClick: () -> Unit = {},
) = Button(
    modifier = modifier.applyIf(hasBorder) { border(1.dp, AppColors.border, RoundedCornerShape(6.dp)) },
    text = title,
    size = buttonSize,
    type = buttonColor,
    image = logoUrl,
    options = additionalIcon,
    onClick = onClick,
)

/** The top-level functions of BelsaroButton2.kt for callers that name them through the file. */
object BelsaroButton2 {
    /** [Button] with the palette named style. */
    @Composable
    fun Button(
        modifier: Modifier = Modifier,
        text: String,
        size: ButtonSize,
        style: ButtonColors,
        enabled: Boolean = true,
        onClick: () -> Unit = {},
    ) = com.belsaro.ui.components.Button(
        modifier = modifier,
        text = text,
        size = size,
        type = style,
        isEnabled = enabled,
        onClick = onClick,
    )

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
