/*
 * Composable header that shows one round logo, or two side by side with the first clipped around
 * the second, above a centred title of at most four lines. The title starts in headlineLarge and
 * shrinks over repeated layouts until it no longer overflows.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.AppTypography

@Composable
fun LinkItemHeader(
    modifier: Modifier = Modifier,
    itemLogo: LinkItemIcon,
    secondLogo: LinkItemIcon?,
    title: String
) {
    // Opens the density scope so dp values convert to pixels; the clip geometry below is in
    // pixels.
    with(LocalDensity.current) {
        val imageSize = 42.dp
        val borderSize = 1.dp.toPx()
        // The notch starts one border width before the second logo begins; at density 2 that is 84
        // - 2 = 82 px.
        val iconSize = imageSize.toPx() - borderSize

        var titleStyle by remember { mutableStateOf(AppTypography.headlineLarge) }

        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box {
                LinkItemLogo(
                    modifier = if (secondLogo != null) {
                        // Cut a round notch into the first logo where the second one overlaps it
                        val notchPath: Path.(Size, LayoutDirection) -> Unit =
                            remember(borderSize, iconSize) {
                                { size, _ ->
                                    val notch = Rect(
                                        left = iconSize,
                                        top = -borderSize,
                                        right = iconSize + size.height + 2 * borderSize,
                                        bottom = size.height + borderSize
                                    )
                                    // From the top-left corner, arcTo without forceMoveTo draws a
                                    // line to the top of the circle, then sweeps counter-clockwise
                                    // through its leftmost point to its bottom, and the path
                                    // returns along the left edge. With height 84 px and a 2 px
                                    // border, the circle spans x 82 to 170, so the bite's edge
                                    // lies 2 px left of the second logo at x 84.
                                    moveTo(0f, 0f)
                                    arcTo(notch, 270f, -180f, false)
                                    lineTo(0f, size.height)
                                    close()
                                }
                            }
                        Modifier.clip(GenericShape(notchPath))
                    } else {
                        Modifier
                    },
                    icon = itemLogo
                )
                if (secondLogo != null) {
                    LinkItemLogo(
                        Modifier.padding(start = imageSize),
                        icon = secondLogo
                    )
                }
            }

            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = title,
                style = titleStyle,
                color = AppColors.textColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                onTextLayout = {
                    // Shrink the title until it fits
                    if (it.hasVisualOverflow) {
                        // Each overflowing layout cuts the size by 10% and causes another layout,
                        // for example 32sp, 28.8sp, 25.92sp; the smaller style stays in remembered
                        // state.
                        titleStyle = titleStyle.copy(fontSize = titleStyle.fontSize * 0.9)
                    }
                })
        }
    }
}
