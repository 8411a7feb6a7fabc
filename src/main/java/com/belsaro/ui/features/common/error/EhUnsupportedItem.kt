/*
 * Builds the error state for an unsupported partner item. The title embeds the partner's name, the
 * icon shows its logo and name, and the only button reads OK, with no secondary link.
 */
package com.belsaro.ui.features.common.error

import com.belsaro.R
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.global.models.Resource

data class EhUnsupportedItem(
    val item: ListResponse.DataPartner
) : ErrorState(
    title = Resource(
        R.string.arg_link_error_eh_not_supported_title,
        listOf(item.name)
    ),
    subtitle = Resource(R.string.arg_link_error_eh_not_supported_text),
    linkItemIcon = LinkItemIcon(
        logoUrl = item.logoUrl,
        name = item.name
    ),
    iconRes = R.drawable.arg_ic_error_item_unsupported,
    buttonTextRes = R.string.arg_general_action_ok,
    secondaryLinkTextRes = null
)
