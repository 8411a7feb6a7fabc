package com.belsaro.ui.features.connection.authentication.useraction.mfa

internal class SetMfaCredentialReference(private val viewModel: LinkItemMfaViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Surrounding whitespace is dropped, so " 123456 " is stored as "123456". App state resets
        // on every change.
        viewModel.codeInput.value = p1.trim()
        viewModel.appState.reset()
    }

}
