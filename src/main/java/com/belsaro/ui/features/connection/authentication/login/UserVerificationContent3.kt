package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.belsaro.ui.features.common.OptionPickerUiState

class UserVerificationContent3(private val fragment: UserVerificationFragment, private val composeView: ComposeView) {
    @Composable
    operator fun invoke() {
        // Both lazies are read on every composition, and a value of another type fails the cast.
        // Fresh action objects are built each time, all bound to the same fragment.
        UserVerificationScreen(
            viewModel = this.fragment.viewModel,
            formViewModel = this.fragment.formViewModelLazy.value as LoginFormViewModel,
            sessionStore = this.fragment.sessionStoreLazy.value as OptionPickerUiState,
            navigateBack = UserVerificationNavigateAction(fragment),
            navigateToContactInfo = NavigateToOptionPickerAction(fragment),
            clearFocusAndHideKeyboard = ClearFocusAndHideKeyboardAction(fragment, this.composeView),
            connect = UserVerificationConnectFunction(fragment)
        )
    }
}
