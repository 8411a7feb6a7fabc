package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

internal class UserVerificationScreenHost(private val fragment: UserVerificationFragment, private val composeView: ComposeView) {
    @Composable
    operator fun invoke() {
        // Both lazies are read on every composition.
        // Fresh action objects are built each time, all bound to the same fragment.
        UserVerificationScreen(
            viewModel = this.fragment.viewModel,
            authorisationListModel = this.fragment.formViewModelLazy.value,
            optionPickerState = this.fragment.sessionStoreLazy.value,
            handleCountryFlagClick = UserVerificationNavigateAction(fragment),
            handleOptionSelectorClick = NavigateToOptionPickerAction(fragment),
            handleRadioSelectorClick = ClearFocusAndHideKeyboardAction(fragment, this.composeView),
            onConnect = UserVerificationConnectFunction(fragment)
        )
    }
}
