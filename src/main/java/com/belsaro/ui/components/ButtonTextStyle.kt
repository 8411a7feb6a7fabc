package com.belsaro.ui.components

import androidx.compose.ui.text.TextStyle

/**
 * A text style plus a flag telling whether it was scaled down.
 */
internal data class ButtonTextStyle(
  val scaledDown: Boolean,
  val style: TextStyle,
)
