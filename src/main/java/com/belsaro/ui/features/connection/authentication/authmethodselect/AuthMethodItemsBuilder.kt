/*
 * Renders auth method entries into a lazy list as clickable rows separated by dividers, and is
 * passed around as a function of LazyListScope.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

import androidx.compose.foundation.lazy.LazyListScope
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.components.ContentState
import com.belsaro.ui.components.Divider
import com.belsaro.ui.features.connection.authentication.authmethodselect.items.AuthMethodComplexListItem

internal class AuthMethodItemsBuilder(
    val entries: @JvmSuppressWildcards List<Map.Entry<String, ListResponse.DataPartner.AuthForm>>,
    private val onItemSelect: (Map.Entry<String, ListResponse.DataPartner.AuthForm>) -> Unit,
) : (@JvmSuppressWildcards LazyListScope) -> Unit {
    override fun invoke(scope: @JvmSuppressWildcards LazyListScope) {
        // The contentType lambda returns null for every index, so all rows share one content type.
        scope.items(count = entries.size, contentType = { index ->
            entries[index]
            null
        }) {
            val entry = entries[it]

            // This checks all entries, not just this row, so every row shows an icon or none does.
            val hasLogo = entries.any { entry -> entry.value.logoUrl != null }

            AuthMethodComplexListItem(
                item = entry,
                showIcon = hasLogo,
                onClick = {
                    onItemSelect(entry)
                }
            )

            // Dividers go only between rows: with three entries lastIndex is 2, so dividers follow
            // rows 0 and 1.
            if (it < entries.lastIndex) {
                Divider(
                    type = ContentState.List
                )
            }
        }
    }
}
