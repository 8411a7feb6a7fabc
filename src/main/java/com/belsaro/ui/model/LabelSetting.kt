/*
 * Label text paired with a color resource; textColorRes simply returns colorRes.
 */
package com.belsaro.ui.model

import androidx.annotation.ColorRes
import com.belsaro.ui.global.models.UiString

data class LabelSetting(val text: UiString, @ColorRes val colorRes: Int) {
    val textColorRes: Int get() = colorRes
}
