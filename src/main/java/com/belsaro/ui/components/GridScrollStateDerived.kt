/*
 * Reports the first item's scroll offset while index 0 is first visible, else Int.MAX_VALUE.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.lazy.grid.LazyGridState

class GridScrollStateDerived(private val state: LazyGridState) : Function0<Int> {
    override fun invoke(): Int = if (state.firstVisibleItemIndex == 0)
        state.firstVisibleItemScrollOffset
    else
        Int.MAX_VALUE
}
