/*
 * Wraps the verification screen body in a 150 ms crossfade keyed on the loading flag, and hands
 * all other inputs unchanged to UserVerificationContent2, which draws either the spinner or the
 * form.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import com.belsaro.ui.components.ToastState
import com.belsaro.ui.features.common.OptionPickerUiState

internal class CrossfadeContent(
    private val isLoading: Boolean,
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
    operator fun invoke() {
        // During the transition Crossfade composes the outgoing and incoming states side by side,
        // so each side must use the lambda's own isLoading parameter, not the field. A new content
        // object is built for each composed state.
        Crossfade(isLoading, animationSpec = tween(150), label = "screen_content") { isLoading ->
            UserVerificationContent2(
                viewModel,
                scrollState,
                formState,
                onSubmit,
                parameterFlags,
                contentState,
                pickerState,
                onRetry,
                onNext,
                onSwitch
            ).invoke(isLoading)
        }
    }
}
