/*
 * Draws a one-dp line whose opacity follows a scroll offset, to act as a shadow under scrolled
 * content. The list and grid wrappers turn their lazy scroll state into an offset through a
 * remembered derived state and pass it to the shared drawing function.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.belsaro.ui.theme.AppColors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Worked opacity: an offset of 20 gives 0.5, 100 is capped at 1, and -20 also gives 0.5 because
 * the sign is dropped before clamping.
 */
@Composable
fun ScrollShadow(
    modifier: Modifier = Modifier,
    scrollOffset: Int,
) {
    // Surface colour at both ends and divider colour in the middle make the line fade out toward
    // the sides.
    val gradientBrush = Brush.horizontalGradient(
        0f to AppColors.surface,
        0.5f to AppColors.divider,
        1f to AppColors.surface,
    )

    // Fades the shadow in over the first 40 px of scrolling.
    val alpha = max(min(abs(scrollOffset / 40.0), 1.0), 0.0).toFloat()

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(1.dp)
            .alpha(alpha)
            .background(gradientBrush)
    )
}

@Composable
fun ScrollShadowForList(
    modifier: Modifier = Modifier,
    scrollState: LazyListState,
) {
    // Through derivedStateOf, this composable recomposes only when the computed offset changes,
    // not on every scroll state change.
    val scrollOffset by remember { derivedStateOf(ListScrollStateDerived(scrollState)) }
    ScrollShadow(
        modifier = modifier,
        scrollOffset = scrollOffset,
    )
}

@Composable
fun ScrollShadowForGrid(
    modifier: Modifier = Modifier,
    scrollState: LazyGridState,
) {
    val scrollOffset by remember { derivedStateOf(GridScrollStateDerived(scrollState)) }
    ScrollShadow(
        modifier = modifier,
        scrollOffset = scrollOffset,
    )
}
