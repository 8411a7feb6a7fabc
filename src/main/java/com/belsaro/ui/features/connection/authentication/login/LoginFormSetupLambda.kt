/*
 * Composes the authentication form from the fragment's pending, UI and picker state, and wires the
 * picker and submit actions back to the fragment.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belsaro.ui.features.common.OptionPickerUiState

internal class LoginFormSetupLambda(private val fragment: LinkItemLoginFragment) : @Composable (Modifier) -> Unit {
    @Composable
    override fun invoke(modifier: Modifier) {
        // The cast needs linkItemState to hold an OptionPickerUiState; otherwise composition
        // throws ClassCastException.
        AuthForm(
            modifier,
            fragment.pendingState,
            fragment.uiState,
            fragment.linkItemState.value as OptionPickerUiState,
            LoginFormPickerAction(fragment),
            LoginFormSubmitAction(fragment)
        )
    }
}
