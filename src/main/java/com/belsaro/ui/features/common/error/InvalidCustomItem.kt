/*
 * Builds a not-found error state with the company name in its subtitle, a warning icon, an OK
 * button and a fixed reason text as the secondary link.
 */
package com.belsaro.ui.features.common.error

import com.belsaro.R
import com.belsaro.ui.global.models.Resource

class InvalidCustomItem(
    companyName: String
) : ErrorState(
    title = Resource(R.string.arg_link_error_not_found_title),
    subtitle = Resource(R.string.arg_link_error_not_found_text, listOf(companyName)),
    linkItemIcon = null,
    iconRes = R.drawable.arg_ic_icon_warning,
    buttonTextRes = R.string.arg_general_action_ok,
    secondaryLinkTextRes = "Reason: invalid custom items"
)
