/*
 * Renders one search result row as a ListItem; a click goes to ItemClickAction with the row and
 * the adapter.
 */
package com.belsaro.ui.features.search

import androidx.compose.runtime.Composable
import com.belsaro.ui.components.listitem.ListItem

@Composable
internal fun SearchItemContentLambda(listItem: SearchResultItem, adapter: SearchAdapter) {
    ListItem(linkItem = listItem.item, model = listItem.connectionStatus, onClick = ItemClickAction(listItem, adapter))
}
