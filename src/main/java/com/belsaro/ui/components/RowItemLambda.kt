/*
 * Holds a row scope and button settings and, when invoked in composition, passes all of them
 * unchanged to BelsaroButton2.ButtonContent.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class RowItemLambda(
    private val rowScope: RowScope,
    private val label: String,
    private val style: ButtonSize,
    private val enabled: Boolean,
    private val identifier: Long,
    private val payload: Any?,
    private val colors: ButtonOptions,
    private val onChange: (Any?) -> Unit
) {
    /**
     * Marking the invoke operator composable lets callers write instance() inside composable
     * content.
     */
    @Composable
    operator fun invoke() {
        BelsaroButton2.ButtonContent(
            rowScope = rowScope,
            label = label,
            style = style,
            enabled = enabled,
            identifier = identifier,
            payload = payload,
            colors = colors,
            onChange = onChange
        )
    }
}
