/*
 * Draws a rounded or circular button whose background and text colors follow its enabled state and
 * the pressed state from a remembered interaction source, and which shows a spinning icon in place
 * of its content while loading. Otherwise ButtonContent lays out an optional leading image, a
 * one-line label and an optional trailing arrow or dropdown icon. The label stays undrawn until
 * its layout settles. If it overflows on a MEDIUM button, the text style is swapped once to the
 * SMALL style and laid out again, and the label is drawn after that, ellipsized if it still does
 * not fit.
 */
package com.belsaro.ui.components

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.belsaro.R

@Composable
fun Button(
    modifier: Modifier = Modifier,
    text: String,
    size: ButtonSize,
    type: ButtonColors,
    isCircle: Boolean = false,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    isClickable: Boolean = true,
    image: Any? = null,
    options: ButtonOptions? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: () -> Unit = {}
) {
    // Remembered so one source feeds both the clickable modifier and the pressed-state read below;
    // a new source on each recomposition would lose the press.
    val interactionSource =
        remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Loading or disabled buttons ignore clicks even when isClickable is true.
    val clickable = isClickable && isEnabled && !isLoading

    val shape = if (isCircle) CircleShape
    else RoundedCornerShape(6.dp)

    // Disabled wins over pressed, so a disabled button never shows the pressed color. Because
    // indication is null below, this color change is the only press feedback.
    val bgColor = if (!isEnabled) type.disabledBgColor
    else if (isPressed) type.pressedBgColor
    else type.normalBgColor

    // Start padding depends only on whether a leading image is given, and end padding only on
    // whether a trailing option icon is given, so each side is sized on its own.
    val horizontalStartPadding = if (isCircle) {
        if (image != null) size.iconRectHorizontalPadding else size.noIconRectHorizontalPadding
    } else {
        if (image != null) size.iconRoundedHorizontalPadding else size.noIconRoundedHorizontalPadding
    }

    val horizontalEndPadding = if (isCircle) {
        if (options != null) size.iconRectHorizontalPadding else size.noIconRectHorizontalPadding
    } else {
        if (options != null) size.iconRoundedHorizontalPadding else size.noIconRoundedHorizontalPadding
    }

    val textColor = if (isEnabled) type.defaultTextColor
    else type.disabledTextColor

    // requiredWidthIn keeps the button at least 88 dp wide even if the parent offers less, and
    // clip comes before background so the fill follows the shape.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = clickable,
                onClick = onClick
            )
            .clip(shape)
            .background(Color(bgColor.toULong()))
            .height(size.height)
            .requiredWidthIn(min = 88.dp)
            .padding(
                start = horizontalStartPadding,
                end = horizontalEndPadding
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isLoading) {
            // The transition exists only while loading, so the spinner starts again from 0 each
            // time isLoading turns true.
            val infiniteTransition =
                rememberInfiniteTransition(label = "btn_spinner_transition")
            // Turns from 0 to 360 degrees every 1000 ms and repeats.
            val rotation by infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 360f, animationSpec = infiniteRepeatable(
                    animation = keyframes {
                        durationMillis = 1000
                    }
                ), label = "btn_spinner_angle"
            )

            Image(
                modifier = Modifier.rotate(rotation),
                painter = painterResource(id = R.drawable.arg_ic_big_button_spinner),
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color(textColor.toULong()))
            )
        } else {
            // The shrink fallback in ButtonContent is allowed only for ButtonSize.MEDIUM; the
            // button's own isEnabled flag affects only colors and clicks.
            ButtonContent(
                scope = this,
                text = text,
                size = size,
                isEnabled = size == ButtonSize.MEDIUM,
                color = Color(textColor.toULong()),
                image = image,
                options = options,
                onTextLayout = onTextLayout
            )
        }
    }
}

@Composable
fun ButtonContent(
    scope: RowScope,
    text: String,
    size: ButtonSize,
    isEnabled: Boolean,
    color: Color,
    image: Any? = null,
    options: ButtonOptions?,
    onTextLayout: (TextLayoutResult) -> Unit,
) {
    // Starts with the size's own text style; isPreEmpted records that the single allowed swap to
    // the SMALL style has already happened.
    var style by remember {
        mutableStateOf(
            ButtonTextStyle(
                isPreEmpted = false,
                style = size.textStyle
            )
        )
    }

    // Stays false until a layout pass fits or no smaller style is left to try. Once true, it is
    // never reset.
    var visible by remember { mutableStateOf(false) }

    image?.let {
        // A placeholder is supplied only in inspection mode, so previews show the round logo while
        // the model is not loaded.
        val placeholder =
            if (LocalInspectionMode.current) painterResource(
                id = R.drawable.arg_ic_belsaro_round_logo
            )
            else null
        AsyncImage(
            modifier = Modifier
                .padding(end = 8.dp)
                .requiredSize(size.iconSize)
                .clip(CircleShape),
            model = it,
            contentDescription = "",
            placeholder = placeholder,
            contentScale = ContentScale.Fit,
        )
    }

    // A weight with fill = false lets the label shrink to the width left after the icons, so a
    // long label reports didOverflowWidth instead of pushing the icons out.
    Text(
        modifier = with(scope) { Modifier.weight(weight = 0.1f, fill = false) }.drawWithContent {
            // Text stays hidden until its final layout is known
            if (visible) {
                drawContent()
            }
        },
        text = text,
        color = color,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        onTextLayout = {
            if (it.didOverflowWidth) {
                // Swapping the style triggers a new layout with smaller text. The text is drawn
                // after a layout that fits, or when no swap is left and it shows ellipsized.
                if (isEnabled && !style.isPreEmpted) {
                    // Example: on a MEDIUM button with a long label, the first layout uses the
                    // MEDIUM style, overflows and lands here, and the next layout uses the SMALL
                    // style. If that still overflows, isPreEmpted is now true, so the else branch
                    // shows the label ellipsized.
                    style = style.copy(
                        isPreEmpted = true,
                        style = ButtonSize.SMALL.textStyle
                    )
                } else {
                    visible = true
                }
            } else {
                visible = true
            }
            onTextLayout(it)
        },
        style = style.style
    )

    options?.let {
        Image(
            modifier = Modifier
                .padding(start = 8.dp)
                .requiredSize(size.iconSize),
            painter = when (it) {
                // The when has no else, so each ButtonOptions value must map to a drawable here;
                // both icons are tinted with the label color.
                ButtonOptions.ARROW -> painterResource(id = R.drawable.arg_ic_arrow_forward)
                ButtonOptions.DROPDOWN -> painterResource(id = R.drawable.arg_arrow_down_small)
            },
            contentDescription = null,
            colorFilter = ColorFilter.tint(color)
        )
    }
}
