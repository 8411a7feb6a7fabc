/*
 * Display data for a details row: optional badge text resource, subtitle pair, optional note, and
 * an error flag.
 */
package com.belsaro.ui.features.connection.paydistribution.models

import androidx.annotation.StringRes
import com.belsaro.ui.global.models.UiString

data class DetailsUi(
    @StringRes val badgeTextResId: Int?,
    val subtitle: Pair<UiString, Int>?,
    val note: UiString?,
    val isErrorState: Boolean
)
