/*
 * Captures the arguments for OptionSelector, including the callback that gets the chosen
 * OptionItem. A parameterless invoke then composes the selector with these arguments unchanged.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class ListContentLambda(
  private val modifier: Modifier,
  private val items: List<OptionItem>,
  private val label: String,
  private val onSelect: (OptionItem) -> Unit,
  private val changedFlags: Int,
  private val defaultFlags: Int
) {
  @Composable
  operator fun invoke() = OptionSelector(modifier, items, label, onSelect)
}
