/*
 * Draws a Divider whose type is the ContentState fixed at construction.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.Composable

internal class ScreenUpdateLambda(
    private val state: ContentState,
) {
  @Composable
  operator fun invoke() {
    Divider(type = state)
  }
}
