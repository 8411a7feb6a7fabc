/*
 * Renders only the view model's scroll header, passing it the current scroll offset from
 * scrollState.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import com.belsaro.ui.components.ScrollHeader

@Composable
internal fun UserVerificationContent(model: LoginViewModel, scrollState: ScrollState) {
    ScrollHeader(model.header, scrollState.value)
}
