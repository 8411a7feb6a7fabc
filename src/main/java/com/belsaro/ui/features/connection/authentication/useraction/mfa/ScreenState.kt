/*
 * Describes everything the MFA screen renders, keeping texts as unresolved UiStrings.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import com.belsaro.ui.global.models.UiString

data class ScreenState(
    val message: UiString,
    val hint: UiString?,
    val errorText: UiString?,
    val iconRes: Int,
    val isEmailButtonVisible: Boolean,
    val mfaType: String,
    val inMemoryCredentials: Map<String, String>?
) {
    /**
     * Set at construction from hint; copy() recomputes it.
     */
    val hasHint: Boolean = hint != null
}
