package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

class NewPasswordScreenComposable(
    private val scrollState: ScrollState,
    private val viewModel: NewPasswordViewModel,
    private val onBack: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // description, password, newPasswordData and passwordHolder all resolve against the view
        // model.
        with (viewModel) {
            NewPasswordScreenContent(
                scrollState = scrollState,
                error = newPasswordData,
                title = description,
                password = password,
                onTextChange = PasswordChangeFunction(viewModel),
                passwordVisibility = passwordHolder
                    .collectAsState(false)
                    .value,
                onBack = onBack
            )
        }
    }

}
