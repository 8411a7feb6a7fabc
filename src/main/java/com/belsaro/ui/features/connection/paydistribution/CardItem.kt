/*
 * Holds one card row's display data: id, name, flags, attribute text, text color and an optional
 * option-button action.
 */
package com.belsaro.ui.features.connection.paydistribution

import androidx.annotation.ColorRes
import com.belsaro.ui.global.models.UiString

internal data class CardItem(
    val id: String,
    val name: String,
    val isClient: Boolean,
    val isNew: Boolean,
    val attribute: UiString,
    @ColorRes val textColorRes: Int,
    val optionButtonAction: PayDistributionState?
)
