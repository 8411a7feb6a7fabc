/*
 * Draws a link item's logo in a square of the given size. In Compose previews it shows a fixed
 * round drawable. Otherwise it hosts a LinkItemLogoView and passes it the icon, the test tag and
 * sizes in pixels.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.belsaro.R

@Composable
internal fun LinkItemLogo(
  modifier: Modifier = Modifier,
  size: Dp = 50.dp,
  textSize: TextUnit = 20.sp,
  icon: LinkItemIcon,
  testTag: String = "linkItemLogo",
) {
  // The same sized modifier is used in both branches, so preview and runtime take up the same
  // space.
  val composeModifier = modifier.size(size)
  val inPreviewMode = LocalInspectionMode.current

  if (inPreviewMode) {
    Image(
        painter = painterResource(R.drawable.arg_ic_belsaro_round_logo),
        contentDescription = null,
        modifier = composeModifier,
    )
  } else {
    val density = LocalDensity.current

    // Example: at density 2, 50 dp becomes 100 px. 20 sp with font scale 1 becomes 40f px.
    val sizePx = with(density) { size.roundToPx() }
    val textSizePx = with(density) { textSize.toPx() }

    // Keyed on all four inputs, so recompositions reuse the same update lambda until one of them
    // changes.
    val update = remember(testTag, sizePx, icon, textSizePx) {
      { view: LinkItemLogoView ->
        view.setEnabledTestTag(testTag)
        view.setOnlyElement(icon, textSizePx, sizePx)
      }
    }

    // The factory builds the view. The update lambda then applies the tag and the icon.
    AndroidView(
        factory = LinkItemLogoFactory,
        modifier = composeModifier,
        update = update,
    )
  }
}
