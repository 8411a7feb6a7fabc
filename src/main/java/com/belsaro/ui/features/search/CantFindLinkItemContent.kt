/*
 * Composable lambda object that shows a ListItemAction whose text and click handler come from the
 * SearchAdapter's cantFindLinkItem members.
 */
package com.belsaro.ui.features.search

import androidx.compose.runtime.Composable

import com.belsaro.ui.components.listitem.ListItemAction

internal class CantFindLinkItemContent(private val holder: SearchAdapter) : @Composable () -> Unit {
    @Composable
    override fun invoke() = ListItemAction(
        text = holder.cantFindLinkItemTitle,
        onClick = holder.onCantFindLinkItemClicked,
    )
}
