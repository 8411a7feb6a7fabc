package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.belsaro.ui.features.connection.authentication.authmethodselect.AuthMethodSelectBottomSheet
import com.belsaro.ui.features.connection.authentication.login.bottomsheets.aboutargyle.AboutBottomSheet
import com.belsaro.ui.features.connection.authentication.login.bottomsheets.loginhelp.LoginHelpBottomSheet
import com.belsaro.ui.utils.defaultConsentTextOptions
import com.belsaro.ui.utils.isAccessGranted

/**
 * Content of the login form view of [loginFragment]: the link item header, the chosen auth method,
 * the login error, the form fields, the connect button, the consent text and the help and exit
 * actions, with the bottom sheets these open (login help, about Belsaro, auth method selection).
 * Shows nothing until the selected link item is applied to the fragment.
 */
@Composable
internal fun LinkItemLoginFormLambda(loginFragment: LinkItemLoginFragment) {
    val item = loginFragment.linkItem ?: return
    val loginViewModel = loginFragment.loginViewModel
    val formViewModel = loginFragment.uiState
    val appState = loginFragment.appState

    val scrollState = rememberScrollState()
    val errorMessage by loginViewModel.errorMessageText.collectAsState()
    val canSubmit by formViewModel.canSubmitFlow.collectAsState()
    val isEnabled by loginViewModel.isEnabled.collectAsState()
    val isInfoVisible by formViewModel.expanded.collectAsState()

    // The pill names the chosen auth method; it opens the method list only when there are several.
    val authSchema = item.authSchema
    val selectedMethod = authSchema?.let { formViewModel.verifiedFields[it.formSelectId] }
    val providerDetail = if (authSchema != null && selectedMethod != null) {
        LoginAuthMethodSelectionState(
            title = selectedMethod.title,
            dropdown = authSchema.forms.size > 1,
            logoUrl = authSchema.forms[selectedMethod.id]?.logoUrl,
        )
    } else {
        null
    }

    val consent = appState.config.profile
    val consentText = consent?.let {
        loginFragment.consentLinkBuilder.buildConsentText(it.authText, it, defaultConsentTextOptions())
    }

    LoginScreenContent(
        scrollState = scrollState,
        item = item,
        title = item.loginMessage,
        providerDetail = providerDetail,
        errorMessage = errorMessage,
        showLogo = true,
        isInfoVisible = isInfoVisible,
        consentText = consentText,
        showCheckbox = formViewModel.fieldLoader != null,
        showPassword = OriginCustomBehaviourProvider(loginFragment)(),
        showForgot = canSubmit && isEnabled,
        showSubmit = true,
        allowBack = !isAccessGranted(appState.config),
        onAuthMethodPickerClick = { loginViewModel.authMethodSelectBottomSheetState.populateFromAppState() },
        loginHelpButtonClick = LinkItemLoginFragmentUpdateLambda(loginFragment),
        notYourPayrollProviderButtonClick = IncorrectPayrollProviderLambda(loginFragment),
        onConnect = SubmitLoginAction(loginFragment),
        onDisabledClick = ConnectButtonDisabledAction(loginFragment),
        onPartneringBoxClick = LogoClickLambda(loginFragment),
        onDeepLinkExitClick = FindMoreEmployersAction(loginFragment),
        authForm = { LoginFormSetupLambda(loginFragment)(it) },
    )

    LoginHelpBottomSheet(
        state = loginViewModel.loginHelpBottomSheetState,
        trackOriginScreen = TrackScreenAction(loginViewModel),
    )
    AboutBottomSheet(
        state = loginViewModel.aboutBelsaroBottomSheetState,
        trackOriginScreen = TrackScreenCallback(loginViewModel),
    )
    // A chosen method is left in the option picker state; applying the link item again builds its
    // form.
    AuthMethodSelectBottomSheet(
        state = loginViewModel.authMethodSelectBottomSheetState,
        trackOriginScreen = TrackScreenTrigger(loginViewModel),
        onMethodSelected = { appState.selectedItem.value?.let(ItemSelectionHandler(loginFragment)) },
    )
}
