/*
 * Pairs a button text style with an isPreEmpted flag.
 */
package com.belsaro.ui.components

import androidx.compose.ui.text.TextStyle

data class ButtonTextStyle(
  val isPreEmpted: Boolean,
  val style: TextStyle,
)
