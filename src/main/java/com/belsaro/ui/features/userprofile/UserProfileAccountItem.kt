/*
 * Immutable value for one account row in the profile list; as a data class, equality covers every
 * field, so a change to any field yields a different row.
 */
package com.belsaro.ui.features.userprofile

import com.belsaro.ui.components.AccountItemState
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.model.ConnectionStatus

internal data class UserProfileAccountItem(
    val icon: LinkItemIcon,
    val linkItemId: String,
    val linkItemName: String,
    val accountId: String,
    val details: UiString?,
    val state: AccountItemState,
    val isLoading: Boolean,
    val status: ConnectionStatus
)
