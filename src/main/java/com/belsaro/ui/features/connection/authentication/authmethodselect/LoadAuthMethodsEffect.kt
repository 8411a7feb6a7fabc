/*
 * Once per state instance, fills the state and then logs the sheet view; tracking needs the schema
 * that population stores.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun LoadAuthMethodsEffect(state: AuthMethodSelectState) {
    LaunchedEffect(state) {
        state.populateFromAppState()
        state.trackBottomSheet()
    }
}
