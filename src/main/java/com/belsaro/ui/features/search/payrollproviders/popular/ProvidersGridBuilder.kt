/*
 * Lays out the popular providers grid as a function applied to a LazyGridScope. It adds an
 * optional full-width query label, then one cell per provider keyed by id, then a full-width
 * "can't find" entry.
 */
package com.belsaro.ui.features.search.payrollproviders.popular

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import com.belsaro.data.network.responses.ListResponse

internal class ProvidersGridBuilder(
    val featuredProvider: ListResponse.DataPartner?,
    val items: List<PayrollProviderItem>,
    val query: String,
    val onItemClick: (String) -> Unit,
    val onCantFindClick: () -> Unit
) : (LazyGridScope) -> Unit {
    /**
     * The grid of the popular providers screen: the scannerless [provider], the popular
     * [providers], the [query] label, and [onRetry] as the "search all" entry at the end.
     */
    constructor(
        provider: ListResponse.DataPartner?,
        providers: List<PayrollProviderItem>,
        query: String,
        selectedIndex: Int,
        onItemClick: (String) -> Unit,
        onRetry: () -> Unit,
    ) : this(provider, providers, query, onItemClick, onRetry)

    override fun invoke(scope: LazyGridScope) {
        // The query label is added only when there is no featured provider.
        if (featuredProvider == null) {
            scope.item(span = { GridItemSpan(maxLineSpan) }) {
                GridItemLabelComposable(label = query)
            }
        }
        // Provider ids serve as lazy keys, so they must be unique; Compose rejects duplicate keys.
        scope.items(items, key = { it.id }) { item ->
            popularPayrollProviderGridItem(item, onItemClick)
        }
        // maxLineSpan makes this entry fill the whole row in both the one-column and the
        // two-column layout.
        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            CantFindPayrollProviderGridItem(onCantFindClick)
        }
    }
}
