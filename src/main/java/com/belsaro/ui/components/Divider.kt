/*
 * Draws a 1dp horizontal line whose color fades to the edge color at both ends, with a different
 * gradient for the FullWidth state.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.utils.applyIf

@Composable
internal fun Divider(type: ContentState) {
    // DividerWidthModifier is applied only under the FullWidth condition and before background, so
    // the gradient is painted within the bounds it leaves.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .applyIf(type == ContentState.FullWidth) { DividerWidthModifier(this) }
            .background(when (type) {
                // FullWidth reaches the center color only at the midpoint. The else branch holds
                // the center color over the middle 80%, so a 300px line is solid from 30px to
                // 270px.
                ContentState.FullWidth -> Brush.horizontalGradient(
                    0f to AppColors.dividerEdge,
                    0.5f to AppColors.dividerCenter,
                    1f to AppColors.dividerEdge,
                )
                else -> Brush.horizontalGradient(
                    0f to AppColors.dividerEdge,
                    0.1f to AppColors.dividerCenter,
                    0.9f to AppColors.dividerCenter,
                    1f to AppColors.dividerEdge,
                )
            })
    )
}
