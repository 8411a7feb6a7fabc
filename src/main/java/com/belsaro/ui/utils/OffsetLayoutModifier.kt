/*
 * Lets a child extend beyond its slot by the given padding on every side, while the parent sees a
 * size reduced by that padding.
 */
package com.belsaro.ui.utils

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.offset

internal class OffsetLayoutModifier(
    private val horizontalPadding: Dp,
    private val verticalPadding: Dp
) {

    fun MeasureScope.measureOffset(measurable: Measurable, constraints: Constraints): MeasureResult {
        val horizontalPaddingInPx = horizontalPadding.roundToPx()
        val verticalPaddingInPx = verticalPadding.roundToPx()
        // The child may grow by the padding on each side beyond the parent's limits.
        val placeable = measurable.measure(constraints.offset(
            horizontal = horizontalPaddingInPx * 2,
            vertical = verticalPaddingInPx * 2
        ))
        // With 4 dp padding at density 2, the offset is 8 px. A child 116 px wide reports 100 px
        // and is placed at x -8, so it overflows by 8 px on each side.
        return layout(
            width = placeable.width - (horizontalPaddingInPx * 2),
            height = placeable.height - (verticalPaddingInPx * 2)
        ) {
            placeable.place(x = -horizontalPaddingInPx, y = -verticalPaddingInPx)
        }
    }
}
