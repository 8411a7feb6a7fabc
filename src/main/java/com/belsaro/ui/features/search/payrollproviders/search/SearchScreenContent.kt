/*
 * Builds the search header as a Box of a back button, a full-width Android search input view and a
 * scroll shadow driven by the list's scroll state. The onResult callback goes to
 * SearchInputFactory, which creates that view.
 */
package com.belsaro.ui.features.search.payrollproviders.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.belsaro.ui.components.IconButton
import com.belsaro.ui.components.ScrollShadowForList
import com.belsaro.ui.utils.NavAction

internal class SearchScreenContent(
    private val onResult: (String) -> Unit,
    private val listState: LazyListState
) {
    @Composable
    operator fun invoke() {
        Box(contentAlignment = Alignment.TopStart) {
            IconButton(NavAction.BACK)
            // Remembered per onResult, so recomposition reuses the same factory unless the
            // callback changes.
            val factory = remember(onResult) { SearchInputFactory(onResult) }
            AndroidView(factory = factory, modifier = Modifier
                .fillMaxWidth()
                .padding(top = 7.dp, bottom = 14.dp))
            // Placed last so the Box draws it above the input, pinned to the bottom edge.
            ScrollShadowForList(Modifier.align(Alignment.BottomCenter), listState)
        }
    }
}
