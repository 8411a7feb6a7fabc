/*
 * Holds a fixed modifier and grid state and, when invoked as a composable lambda, repeats one
 * ScrollShadowForGrid call with them.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class ScrollShadowGridRestart(
    private val modifier: Modifier,
    private val state: LazyGridState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ScrollShadowForGrid(modifier = modifier, scrollState = state)
    }
}
