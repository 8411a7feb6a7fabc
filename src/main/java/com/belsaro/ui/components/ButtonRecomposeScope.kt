/*
 * Keeps all twelve arguments of one Button call and, when invoked as a composable lambda, calls
 * Button again with exactly those stored values.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult

// Re-runs Button with the arguments it was first called with when its scope recomposes.
private class ButtonRecomposeScope(
    private val modifier: Modifier,
    private val text: String,
    private val size: ButtonSize,
    private val colors: ButtonColors,
    private val enabled: Boolean,
    private val loading: Boolean,
    private val outlined: Boolean,
    private val fullWidth: Boolean,
    private val icon: Any?,
    private val options: ButtonOptions?,
    private val onTextLayout: ((TextLayoutResult) -> Unit)?,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    /**
     * The fields are fixed vals, so every run of invoke passes identical values; a different
     * argument needs a new instance.
     */
    @Composable
    override fun invoke() {
        // Arguments go by name, so the order of Button's parameters does not matter, and options
        // and onTextLayout are passed through even when null.
        Button(
            modifier = modifier,
            text = text,
            size = size,
            colors = colors,
            enabled = enabled,
            loading = loading,
            outlined = outlined,
            fullWidth = fullWidth,
            icon = icon,
            options = options,
            onTextLayout = onTextLayout,
            onClick = onClick,
        )
    }
}
