package com.belsaro.ui.features.connection.error

import com.belsaro.ui.components.ButtonColors

/**
 * One button: its color style, its label string resource and the ErrorState it triggers.
 */
data class LinkItemErrorButtonState(val type: ButtonColors, val titleResId: Int, val action: ErrorState)
