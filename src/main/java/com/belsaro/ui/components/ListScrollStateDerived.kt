/*
 * Yields the pixel scroll offset while item 0 is first visible, otherwise Int.MAX_VALUE, so deeper
 * scrolling always compares larger.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.lazy.LazyListState

internal class ListScrollStateDerived(val listState: LazyListState) : () -> Int {
    override fun invoke() = if (listState.firstVisibleItemIndex == 0)
        listState.firstVisibleItemScrollOffset
    else Int.MAX_VALUE
}
