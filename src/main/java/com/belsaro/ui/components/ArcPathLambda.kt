/*
 * Builds an outline from the left half of a square oval that is two radii wider than the shape,
 * then adds straight lines to the origin, the bottom-left and the bottom-right of that square.
 */
package com.belsaro.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

internal class ArcPathLambda(private val radius: Float, private val offsetX: Float) : (Path, Size, LayoutDirection) -> Unit {
    override fun invoke(path: Path, size: Size, _direction: LayoutDirection) {
        // Example: a 100-wide shape with radius 10 gives a 120×120 square placed at (offsetX,
        // -10).
        val width = size.width + radius * 2
        val height = width
        path.addArc(
            Rect(offset = Offset(offsetX, -radius), size = Size(width, height)),
            /*startAngleDegrees = */90.0F,
            /*sweepAngleDegrees = */180.0F
        )
        path.lineTo(0.0F, 0.0F)
        path.lineTo(0.0F, height)
        path.lineTo(width, height)
    }
}
