/*
 * Binds a ColumnScope, a list of auth method entries and a select callback, so the complex list
 * can later be drawn by calling this object with no arguments.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.belsaro.data.network.responses.ListResponse

internal class ColumnListLambda(
    private val scope: ColumnScope,
    private val list: List<Map.Entry<String, ListResponse.DataPartner.AuthForm>>,
    private val onItemSelect: (Map.Entry<String, ListResponse.DataPartner.AuthForm>) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The entries and callback go to ComplexList unchanged.
        scope.ComplexList(
            list = list,
            onItemSelect = onItemSelect
        )
    }
}
