/*
 * Binds the arguments for SimpleList, which, unlike ComplexList, also takes a click callback. Here
 * that callback is the dismiss action, passed next to the per-item select callback.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.belsaro.data.network.responses.ListResponse

internal class ColumnListWithDismissLambda(
    private val scope: ColumnScope,
    private val list: List<Map.Entry<String, ListResponse.DataPartner.AuthForm>>,
    private val onItemSelect: (Map.Entry<String, ListResponse.DataPartner.AuthForm>) -> Unit,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        scope.SimpleList(
            list = list,
            onItemSelect = onItemSelect,
            onClick = onDismiss
        )
    }
}
