/*
 * A composable that renders AuthForm with its arguments passed through and onDismissConnection
 * fixed to null. This form therefore gets no dismiss-connection handler.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belsaro.ui.features.common.OptionPickerUiState

@Composable
internal fun VerificationFormLambda(
    modifier: Modifier,
    onFieldFocus: Pair<*, *>,
    form: AuthorisationListModel,
    pickerState: OptionPickerUiState,
    onAction: () -> Unit,
    onLaunched: () -> Unit,
    onRequestFocusClearance: () -> Unit
) {
    AuthForm(
        modifier = modifier,
        onDismissConnection = null,
        form = form,
        pickerState = pickerState,
        onAction = onAction,
        onLaunched = onLaunched,
        onRequestFocusClearance = onRequestFocusClearance,
        onFieldFocus = onFieldFocus
    )
}
