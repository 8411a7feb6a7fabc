package com.belsaro.ui.features.connection.authentication.authmethodselect

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * The auth method list of the [fragment] screen; choosing a method opens the login screen.
 */
@Composable
internal fun ColumnScope.AuthMethodSelectContent(
    viewModel: AuthMethodSelectState,
    fragment: AuthMethodSelectFragment,
) {
    AuthMethodSelectSheetContent(viewModel, fragment)(this)
}
