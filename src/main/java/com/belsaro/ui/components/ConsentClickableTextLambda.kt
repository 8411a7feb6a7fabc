/*
 * Captures ConsentClickableText's arguments so it can be composed later with no parameters. Invoke
 * forwards modifier, config, style, color and textAlign in order.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

private class ConsentClickableTextLambda(
  private val modifier: Modifier,
  private val config: ConsentClickableTextConfig,
  private val style: TextStyle,
  private val color: Color,
  private val textAlign: TextAlign,
  private val changedFlags: Int,
  private val defaultFlags: Int
) {
  /**
   * Invoke must run in a composable context because it emits ConsentClickableText.
   */
  @Composable
  operator fun invoke() {
    ConsentClickableText(
      modifier, config, style, color, textAlign
    )
  }
}
