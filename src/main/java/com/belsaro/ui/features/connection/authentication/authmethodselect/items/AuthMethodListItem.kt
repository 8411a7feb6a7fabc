package com.belsaro.ui.features.connection.authentication.authmethodselect.items

import androidx.compose.runtime.Composable
import com.belsaro.data.network.responses.ListResponse

/**
 * A row of the full auth method list: the method's logo (when it has one), label and description.
 */
@Composable
internal fun AuthMethodListItem(
    item: Map.Entry<String, ListResponse.DataPartner.AuthForm>,
    onClick: () -> Unit,
) {
    AuthMethodComplexListItem(
        item = item,
        showIcon = item.value.logoUrl != null,
        onClick = onClick,
    )
}
