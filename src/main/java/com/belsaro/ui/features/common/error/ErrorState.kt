/*
 * Describes what the error screen shows: title, message, an optional logo, the icon, the button
 * text, the title size and whether the details button appears, each with a default. Subclasses
 * pick one of the three constructors. buildErrorDetails later combines the raw errorDetails with
 * the user and account IDs into one multi-line string.
 */
package com.belsaro.ui.features.common.error

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belsaro.R
import com.belsaro.common.extensions.nullIfBlank
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.UiString

abstract class ErrorState(
    val title : UiString = Resource(R.string.arg_general_error_generic_error_title),
    val showLargeTitle : Boolean = true,
    val message : UiString = Resource(R.string.arg_general_error_generic_error_message),
    val showErrorDetailsButton : Boolean = true,
    val logo : LinkItemIcon? = null,
    @DrawableRes val iconResId : Int = R.drawable.arg_ic_error_icon,
    @StringRes val tryAgainButtonTextResId : Int = R.string.arg_account_error_action_try_again,
    val errorDetails : String? = null
) {
    /**
     * The form the item errors (LinkNotFoundItem, InvalidCustomItem, EhUnsupportedItem) use:
     * subtitle is the message, linkItemIcon the logo, iconRes the icon, buttonTextRes the
     * try-again label and secondaryLinkTextRes the error details.
     */
    constructor(
        title: UiString,
        subtitle: UiString,
        linkItemIcon: LinkItemIcon?,
        @DrawableRes iconRes: Int = R.drawable.arg_ic_error_icon,
        @StringRes buttonTextRes: Int,
        secondaryLinkTextRes: String?,
    ) : this(
        title = title,
        message = subtitle,
        logo = linkItemIcon,
        iconResId = iconRes,
        tryAgainButtonTextResId = buttonTextRes,
        errorDetails = secondaryLinkTextRes,
    )

    /**
     * The form the Java errors use; title, message, logo and icon keep their defaults.
     */
    constructor(
        showErrorDetailsButton: Boolean,
        @StringRes tryAgainButtonTextResId: Int,
        errorDetails: String?,
    ) : this(
        showLargeTitle = true,
        showErrorDetailsButton = showErrorDetailsButton,
        tryAgainButtonTextResId = tryAgainButtonTextResId,
        errorDetails = errorDetails,
    )

    /**
     * Returns null whenever errorDetails is null, whatever the IDs are. Otherwise the lines are
     * joined with newlines in the order user, account, details, and an ID line is kept only when
     * nullIfBlank gives a value. For example, user "u1", account "a9" and details "E42" give "User
     * ID: u1", "Account ID: a9" and "E42" on three lines.
     */
    fun buildErrorDetails(accountId: String?, userId: String?) : String? {
        val errorDetailsString = errorDetails ?: return null
        val userLine = userId
            .nullIfBlank()
            ?.let { "User ID: $it" }

        val accountLine = accountId
            .nullIfBlank()
            ?.let { "Account ID: $it" }

        return listOfNotNull(userLine, accountLine, errorDetailsString).joinToString(separator = "\n")
    }
}
