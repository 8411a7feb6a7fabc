/*
 * Holds the login form state, field data and five callbacks so they can be replayed into
 * UserVerificationScreen as a function of Composer and flags.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.belsaro.ui.features.common.OptionPickerUiState

/**
 * Composable wrapper that passes all parameters for user verification screen.
 */
internal class AuthFormComposable(
    val state: LoginFormUiState.RequiredFieldMessage,
    val form: LoginFormViewModel,
    val fieldData: OptionPickerUiState,
    val onFieldChange: () -> Unit,
    val onSubmit: () -> Unit,
    val onForgotPassword: () -> Unit,
    val onBack: () -> Unit,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is ignored. The stored flags, with their lowest bit set, go to
     * the screen instead; Compose reads that bit as a forced recomposition.
     */
    override fun invoke(composer: Composer, changed: Int) {
        UserVerificationScreen(
            state = state,
            form = form,
            fieldData = fieldData,
            onFieldChange = onFieldChange,
            onSubmit = onSubmit,
            onForgotPassword = onForgotPassword,
            onBack = onBack,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
