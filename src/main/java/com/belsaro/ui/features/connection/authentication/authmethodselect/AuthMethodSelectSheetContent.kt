/*
 * Builds the sheet's content as a ColumnScope composable lambda for a host to place, and wires
 * method selection to navigation toward the login screen from the given fragment.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal fun AuthMethodSelectSheetContent(
    state: AuthMethodSelectState,
    fragment: AuthMethodSelectFragment,
): @Composable ColumnScope.() -> Unit = {
    AuthMethodSelectBottomSheetContent(
        state = state,
        onMethodSelected = NavigateToLinkItemLogin(fragment = fragment),
    )
}
