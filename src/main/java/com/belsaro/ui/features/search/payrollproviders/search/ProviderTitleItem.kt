/*
 * Shows the title as a ListItemAction row inside a lazy list item scope and hands the click
 * callback straight to it.
 */
package com.belsaro.ui.features.search.payrollproviders.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.belsaro.ui.components.listitem.ListItemAction

internal class ProviderTitleItem(
    private val title: String,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() =
        ListItemAction(text = title, onClick = onClick)
}
