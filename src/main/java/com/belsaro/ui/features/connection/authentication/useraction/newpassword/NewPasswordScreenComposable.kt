/*
 * Composable function object that renders NewPasswordScreenContent from view-model state: it
 * passes newPasswordData, description and password straight through, routes edits into the view
 * model via PasswordChangeFunction, and collects the continueEnabled flow into a boolean. The
 * continue button calls onBack, whatever callback the caller supplied.
 */
package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

internal class NewPasswordScreenComposable(
    private val scrollState: ScrollState,
    private val viewModel: NewPasswordViewModel,
    private val onBack: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with (viewModel) {
            NewPasswordScreenContent(
                scrollState = scrollState,
                response = newPasswordData,
                footerText = description,
                password = password,
                onPasswordChange = PasswordChangeFunction(viewModel),
                continueEnabled = continueEnabled
                    .collectAsState(false)
                    .value,
                onContinueClick = onBack
            )
        }
    }

}
