/*
 * Wraps screen content in a Box aligned to the top start and padded by the PaddingValues given at
 * call time.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class ScreenBoxLambda(private val content: @Composable () -> Unit) {
  @Composable
  operator fun invoke(values: PaddingValues) {
    // The padding comes from the call argument, not the constructor, so one instance can follow
    // changing insets.
    Box(modifier = Modifier.padding(values), contentAlignment = Alignment.TopStart) { content() }
  }
}
