/*
 * Wraps AuthForm, passing the login state and view model and mapping the back, submit and dismiss
 * callbacks onto the given lambdas. toggleInstructions returns linkItemValue.value when its flag
 * is true and an empty string otherwise, so the text is read from the picker state on each call.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belsaro.ui.features.common.OptionPickerUiState
import com.belsaro.ui.model.OptionPickerItem

@Composable
internal fun LoginFormComposable(
    modifier: Modifier = Modifier,
    uiState: UserVerificationState,
    loginFormViewModel: LoginFormViewModel,
    linkItemValue: OptionPickerUiState,
    openToLoginForm: () -> Unit,
    updateLoginAttempt: () -> Unit,
    openToItemPicker: () -> Unit,
    selectedItem: Pair<String, OptionPickerItem>?,
){
    AuthForm(
        formData = uiState,
        viewModel = loginFormViewModel,
        toggleInstructions = newString@ {
            if (it) linkItemValue.value else return@newString ""
        },
        onBack = openToLoginForm,
        onSubmit = updateLoginAttempt,
        onDismiss = openToItemPicker,
        selectedItem = selectedItem,
        modifier = modifier
    )
}
