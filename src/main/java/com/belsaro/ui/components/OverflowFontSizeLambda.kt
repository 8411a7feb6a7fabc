/*
 * Swaps a shared MutableState text style for the next smaller typography style when the laid-out
 * text overflows; whatever reads that state then lays out again with the smaller style.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import com.belsaro.ui.theme.Typography

// Steps the text style down one size whenever the laid-out text overflows.
private class OverflowFontSizeLambda(
    private val state: MutableState<TextStyle>,
) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        if (result.hasVisualOverflow) {
            val current = state.value.fontSize
            // Matching is by font size only: headlineLarge steps to headlineMedium, then to
            // titleLarge; any other size, titleLarge included, is left unchanged, so shrinking
            // stops there.
            when (current) {
                Typography.headlineMedium.fontSize -> state.value = Typography.titleLarge
                Typography.headlineLarge.fontSize -> state.value = Typography.headlineMedium
            }
        }
    }
}
