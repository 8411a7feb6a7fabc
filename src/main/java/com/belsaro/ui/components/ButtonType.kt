package com.belsaro.ui.components

import androidx.annotation.ColorRes
import com.belsaro.R

/**
 * Colour set of a BelsaroBigButton, chosen in layouts by arg_big_button_type ([value]). All
 * colours are resource ids.
 */
enum class ButtonType(
    val value: Int,
    @ColorRes val normalTintColor: Int,
    @ColorRes val pressedTintColor: Int,
    @ColorRes val disabledTintColor: Int,
    @ColorRes val activeContentColor: Int,
    @ColorRes val inactiveContentColor: Int,
) {
    PRIMARY(0, R.color.arg_colorBlack, R.color.arg_misty85, R.color.arg_misty30, R.color.arg_colorWhite, R.color.arg_misty60),
    SECONDARY(1, R.color.arg_misty10, R.color.arg_misty30, R.color.arg_misty10, R.color.arg_colorBlack, R.color.arg_misty40),
}
