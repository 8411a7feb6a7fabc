package com.belsaro.ui.utils

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max

/**
 * Applies a bottom padding that shrinks by the height of the keyboard
 * (excluding the navigation bars), never going below zero.
 *
 * @param baseBottomPadding The padding of the component when the keyboard is closed.
 */
internal class PaddingBottomWhenKeyboardClosed(private val baseBottomPadding: Float) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val density = LocalDensity.current
        val keyboardHeightDp = with(density) {
            // The IME inset covers the navigation bar area too, so excluding it leaves only the
            // keyboard height above the bars. The pixel value is then converted to dp.
            WindowInsets.ime.exclude(WindowInsets.navigationBars).getBottom(density).toDp()
        }
        // For example, a base of 24 with a 10dp keyboard gives 14dp. Any keyboard 24dp or taller
        // gives 0dp.
        val bottomPadding = max(baseBottomPadding.dp - keyboardHeightDp, 0.dp)
        return modifier.padding(bottom = bottomPadding)
    }
}
