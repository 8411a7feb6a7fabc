/*
 * Makes a modifier fill half of the maximum height its parent allows, e.g. 200 dp of 400.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.Modifier

internal object FillHalfHeightModifier : Function1<Modifier, Modifier> {
  override fun invoke(it: Modifier): Modifier = it.fillMaxHeight(.5f)
}
