/*
 * Stores each typed code trimmed, so " 123456 " becomes "123456", and then resets app state.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

internal class SetMfaCredentialReference(private val viewModel: LinkItemMfaViewModel) : (String) -> Unit {
    override fun invoke(code: String) {
        viewModel.codeInput.value = code.trim()
        viewModel.appState.reset()
    }

}
