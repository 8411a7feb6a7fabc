/*
 * Immutable result screen state; partialError is set by the view model only for partial outcomes.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.annotation.DrawableRes
import com.belsaro.ui.global.models.UiString

internal data class PayDistributionSuccessUiState(
    @DrawableRes val iconResId: Int,
    val linkItemName: String,
    val title: UiString,
    val message: UiString?,
    val partialError: PartialError?,
)
