/*
 * Function object that renders NewPasswordScreen with a fixed view model and the given back and
 * submit callbacks, so the screen can be passed around as a plain composable slot.
 */
package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import androidx.compose.runtime.Composable

internal class NewPasswordScreenRecomposer(
    private val viewModel: NewPasswordViewModel,
    private val onBack: () -> Unit,
    private val onSubmit: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NewPasswordScreen(
            viewModel = viewModel,
            onReturnToSearch = onBack,
            onContinueClick = onSubmit
        )
    }
}
