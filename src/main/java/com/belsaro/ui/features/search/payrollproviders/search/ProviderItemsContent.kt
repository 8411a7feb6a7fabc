/*
 * Renders the provider at a given index as a lazy list row and passes that same provider to the
 * click callback when the row is tapped.
 */
package com.belsaro.ui.features.search.payrollproviders.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.ui.components.listitem.ListItem

internal class ProviderItemsContent(
    private val providers: List<DataPartner>,
    private val onProviderClick: (DataPartner) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // An index outside providers throws, so the lazy list's item count must match the list
        // size.
        val provider = providers[index]
        ListItem(linkItem = provider) { onProviderClick(provider) }
    }
}
