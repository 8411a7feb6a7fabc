/*
 * Holds the arguments of one LoginHelpView call, so that composable can later be invoked as a
 * parameterless @Composable function with the same values.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LoginConnectButtonRecomposeLambda(
    val modifier: Modifier,
    val enabled: Boolean,
    val loading: Boolean,
    val action: () -> Unit,
    val onDisabledClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        LoginHelpView(modifier, enabled, loading, action, onDisabledClick)
    }
}
