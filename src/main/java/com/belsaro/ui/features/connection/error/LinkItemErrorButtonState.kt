package com.belsaro.ui.features.connection.error

import com.belsaro.ui.components.ButtonColors

/**
 * One button: its color style, its label string resource and the ErrorState it triggers.
 */
data class LinkItemErrorButtonState(val type: ButtonColors, val titleResId: Int, val action: ErrorState) {
    /** The label, as the screen content reads it. */
    val textResId: Int
        get() = titleResId

    /** The colors, as the screen content reads them. */
    val colors: ButtonColors
        get() = type
}
