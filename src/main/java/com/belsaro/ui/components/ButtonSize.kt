/*
 * Describes a button's height, icon size, text style and horizontal padding, with four preset
 * sizes from 52 dp down to 32 dp tall. Padding depends on two choices: whether an icon is shown,
 * and whether the shape is rectangular or rounded. @JvmField exposes each preset to Java as a
 * static field.
 */
package com.belsaro.ui.components

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belsaro.ui.theme.Typography

/**
 * Callers pick one of the four paddings by combining icon presence with rect or rounded shape.
 */
data class ButtonSize(
  val height: Dp,
  val iconSize: Dp,
  val textStyle: TextStyle,
  val noIconRectHorizontalPadding: Dp,
  val iconRectHorizontalPadding: Dp,
  val noIconRoundedHorizontalPadding: Dp,
  val iconRoundedHorizontalPadding: Dp,
) {
  companion object {
    /**
     * LARGE is the only preset whose rect and rounded no-icon paddings differ, at 24 dp and 22 dp.
     */
    @JvmField
    val LARGE = ButtonSize(
        height = 52.dp,
        iconSize = 24.dp,
        textStyle = Typography.subtitleLarge,
        noIconRectHorizontalPadding = 24.dp,
        iconRectHorizontalPadding = 12.dp,
        noIconRoundedHorizontalPadding = 22.dp,
        iconRoundedHorizontalPadding = 16.dp,
    )

    @JvmField
    val MEDIUM = ButtonSize(
        height = 48.dp,
        iconSize = 24.dp,
        textStyle = Typography.bodySmall,
        noIconRectHorizontalPadding = 20.dp,
        iconRectHorizontalPadding = 12.dp,
        noIconRoundedHorizontalPadding = 20.dp,
        iconRoundedHorizontalPadding = 14.dp,
    )

    @JvmField
    val SMALL = ButtonSize(
        height = 40.dp,
        iconSize = 24.dp,
        textStyle = Typography.captionLarge,
        noIconRectHorizontalPadding = 16.dp,
        iconRectHorizontalPadding = 8.dp,
        noIconRoundedHorizontalPadding = 16.dp,
        iconRoundedHorizontalPadding = 8.dp,
    )

    /**
     * XSMALL is the only preset with a 20 dp icon instead of 24 dp.
     */
    @JvmField
    val XSMALL = ButtonSize(
        height = 32.dp,
        iconSize = 20.dp,
        textStyle = Typography.labelLarge,
        noIconRectHorizontalPadding = 14.dp,
        iconRectHorizontalPadding = 8.dp,
        noIconRoundedHorizontalPadding = 14.dp,
        iconRoundedHorizontalPadding = 8.dp,
    )

    /** The sizes under the names some screens use. */
    @JvmField
    val Large = LARGE

    /**
     * Refers to the same instance as MEDIUM, so both names compare equal and identical.
     */
    @JvmField
    val Medium = MEDIUM
  }
}
