/*
 * Draws the verification screen body. While loading it shows only a full-size spinner. Otherwise
 * it collects the error, partner, text, query and submit-enabled flows, shows errors through a
 * side effect, and passes everything to UserVerificationScreenContent along with a form lambda
 * built from the picker and the callbacks.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.belsaro.ui.components.BigSpinner
import com.belsaro.ui.components.ToastState
import com.belsaro.ui.features.common.OptionPickerUiState

/**
 * Crossfade content of the user verification screen: a spinner while loading, the form otherwise.
 */
internal class UserVerificationContent2(
    private val viewModel: LoginViewModel,
    private val scrollState: ScrollState,
    private val formState: AuthorisationListModel,
    private val onSubmit: () -> Unit,
    private val parameterFlags: Int,
    private val contentState: ToastState,
    private val pickerState: OptionPickerUiState,
    private val onRetry: () -> Unit,
    private val onNext: () -> Unit,
    private val onSwitch: () -> Unit
) {
    @Composable
    operator fun invoke(isLoading: Boolean) {
        if (isLoading) {
            BigSpinner(Modifier.fillMaxSize())
        } else {
            // Flows are collected only in this branch, so their subscriptions exist only while the
            // form is shown.
            val error = viewModel.readOnlyErrorFlow.collectAsState().value
            // The effect restarts each time the error value changes, and the previous run is
            // cancelled.
            LaunchedEffect(error) { VerificationEffect(error, contentState) }
            // Throws IllegalStateException while the partner flow holds null.
            val partner =
                checkNotNull(viewModel.readOnlyPartnerFlow.collectAsState().value)
            val text = viewModel.readOnlyTextFlow.collectAsState().value
            val query = viewModel.readOnlyQueryFlow.collectAsState().value

            // Decides whether the submit action is enabled.
            val enabled = formState.canSubmitFlow.collectAsState().value

            UserVerificationScreenContent(
                scrollState,
                partner,
                text,
                query,
                enabled,
                onSubmit,
                VerificationFormLambda(formState, pickerState, onRetry, onNext, onSwitch, parameterFlags)
            )
        }
    }
}
