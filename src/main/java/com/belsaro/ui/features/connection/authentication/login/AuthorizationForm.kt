package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belsaro.ui.features.common.OptionPickerUiState

/**
 * The auth form ([AuthForm]) under the names the user verification screen gives its arguments.
 * The form's inputs carry their own password and required labels, so the labels given here are not
 * shown, and submitting is left to the screen's continue button.
 */
internal object AuthorizationForm {
    @Suppress("LongParameterList", "UNUSED_PARAMETER")
    @Composable
    fun Form(
        modifier: Modifier,
        fullModel: LoginFormViewModel,
        scrollIntoView: Pair<List<String>, () -> Unit>?,
        showPasswordLabel: String,
        hidePasswordLabel: String,
        onNavigationFinished: () -> Unit,
        requiredLabel: String,
        optionPickerState: OptionPickerUiState,
        onCountryFlagClick: () -> Unit,
        onOptionSelectorClick: () -> Unit,
        onRadioSelectorClick: () -> Unit,
    ) {
        AuthForm(
            modifier = modifier,
            authorisationListModel = fullModel,
            optionPickerState = optionPickerState,
            handleCountryFlagClick = onCountryFlagClick,
            handleOptionSelectorClick = onOptionSelectorClick,
            passwordVisibilityToggle = onRadioSelectorClick,
            scrollState = scrollIntoView,
        )
    }
}
