/*
 * Captures a modifier and two booleans so OptionIndicator can be composed later with no arguments.
 * Lang and isProd are passed in that order.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class FlagsContentLambda(
  private val modifier: Modifier,
  private val lang: Boolean,
  private val isProd: Boolean,
  private val changedFlags: Int,
  private val defaultFlags: Int,
) {
  @Composable
  operator fun invoke() = OptionIndicator(modifier, lang, isProd)
}
