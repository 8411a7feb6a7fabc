package com.belsaro.ui.features.connection.error

import androidx.annotation.DrawableRes
import com.belsaro.ui.global.models.UiString

/**
 * Either button may be null when buildScreenState finds no action for that slot.
 */
data class LinkItemErrorScreenState(
    @DrawableRes val iconResId: Int,
    val title: UiString,
    val message: UiString,
    val firstButton: LinkItemErrorButtonState?,
    val secondButton: LinkItemErrorButtonState?
) {
    /** The upper button, as the screen content reads it. */
    val leftAction: LinkItemErrorButtonState?
        get() = firstButton

    /** The lower button, as the screen content reads it. */
    val rightAction: LinkItemErrorButtonState?
        get() = secondButton
}
