/*
 * Builds a modifier that sizes content into a circle and fills it with a solid colour. A radial
 * gradient on top holds the centre colour out to 77.2% of the radius, then blends to the edge
 * colour. A hairline ring outlines the circle.
 */
package com.belsaro.ui.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belsaro.ui.theme.AppColors

internal class GradientBorderModifier(
    private val size: Dp,
    private val color: Color
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val border = AppColors.GradientEdge
        val colorStop = AppColors.GradientCenter

        // The clip comes before both backgrounds so they stay circular. The border width of 1.dp
        // divided by density is one physical pixel, for example 0.33 dp at density 3.
        return modifier
            .size(size)
            .clip(CircleShape)
            .background(color)
            .background(
                Brush.radialGradient(
                    0.772f to colorStop,
                    1f to border
                )
            )
            .border(1.dp / LocalDensity.current.density, border, CircleShape)
    }
}
