/*
 * Forces a modifier's width to the current screen width in dp, overriding the parent's width
 * constraints, and reads the width from the configuration at composition.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

internal object DividerWidthModifier {
  @Composable
  operator fun invoke(it: Modifier): Modifier =
    it.requiredWidth(LocalConfiguration.current.screenWidthDp.dp)
}
