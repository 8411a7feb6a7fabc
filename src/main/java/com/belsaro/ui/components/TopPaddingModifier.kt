/*
 * Adds 36 dp of padding above the content this modifier is applied to, leaving the other sides at
 * zero.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object TopPaddingModifier : Function1<Modifier, Modifier> {
  override fun invoke(it: Modifier): Modifier = it.padding(top = 36.dp)
}
