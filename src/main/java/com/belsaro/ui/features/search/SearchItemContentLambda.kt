package com.belsaro.ui.features.search

import androidx.compose.runtime.Composable
import com.belsaro.ui.components.listitem.ListItem

@Composable
fun SearchItemContentLambda(listItem: SearchResultItem, adapter: SearchAdapter) {
    // Each composition builds a new ItemClickAction for this item and adapter.
    ListItem(item = listItem.item, state = listItem.connectionStatus, click = ItemClickAction(listItem, adapter))
}
