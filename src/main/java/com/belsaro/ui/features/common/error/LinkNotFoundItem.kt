/*
 * Builds the same not-found title and subtitle as InvalidCustomItem but leaves iconRes to
 * ErrorState's default. It gives a different fixed reason text.
 */
package com.belsaro.ui.features.common.error

import com.belsaro.R
import com.belsaro.ui.global.models.Resource

class LinkNotFoundItem(
    companyName: String
) : ErrorState(
    title = Resource(R.string.arg_link_error_not_found_title),
    subtitle = Resource(R.string.arg_link_error_not_found_text, listOf(companyName)),
    linkItemIcon = null,
    buttonTextRes = R.string.arg_general_action_ok,
    secondaryLinkTextRes = "Reason: invalid accountId"
)
