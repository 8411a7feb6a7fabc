package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.ui.features.connection.authentication.login.models.LoginHelp

/**
 * Runs when a failed login cannot continue with the document upload: after invalid credentials the
 * login help card replaces the error message; any other error keeps its message.
 */
internal class FailedLoginFallback(
    private val error: Pair<String, ErrorMapping?>?,
    private val viewModel: LinkItemLoginViewModel,
) : () -> Unit {
    override fun invoke() {
        val mapping = error?.second ?: return
        if (error.first == ErrorMapping.ConnectionStatus.INVALID_CREDENTIALS.raw) {
            viewModel.loginState.value = LoginHelp(mapping.message)
            viewModel.errorMessageText.value = null
        }
    }
}
