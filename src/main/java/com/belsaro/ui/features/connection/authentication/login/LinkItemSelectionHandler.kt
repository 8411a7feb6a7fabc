/*
 * Reacts to an error key for the selected link item by looking it up in the app state's error
 * mappings, building a message from the match and storing it on the login view model, hidden while
 * the login state is LoginHelp. When docUploadState holds false, a mapped error on an unconnected
 * item with an enabled failed-login form goes to handleFailedMFALogin. Otherwise, an
 * invalid-credentials error with a field loader present switches the state to LoginHelp. Each call
 * also makes sure a LinkItemChangeHandler observes the login state for the fragment's current view
 * lifecycle owner.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.belsaro.data.network.responses.ConnectionStatus
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.ui.features.connection.authentication.login.models.LoginHelp
import com.belsaro.ui.utils.createErrorMessage

internal class LinkItemSelectionHandler(
    private val fragment: LinkItemLoginFragment,
) : (String?) -> Unit {
    /**
     * View lifecycle owner the login-state observer was last attached to; null until the first
     * call.
     */
    private var observedOwner: LifecycleOwner? = null

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun invoke(errorKey: String?) {
        with(fragment) {
            // Null for a null key; for an unknown key the pair holds the key with a null mapping,
            // so no message is built.
            val errorMapsResponse = errorKey?.let { it to appState.errorMappingValue[it] }
            val error = errorMapsResponse?.second
            val errorText =
                error?.let {
                    // Throws if an error mapping is found while no link item is selected.
                    createErrorMessage(it, appState.config.userName, appState.selectedItem.value!!.dataPartner.name)
                }
            loginViewModel.formErrorMessage = errorText
            loginViewModel.errorMessageText.value = if (loginViewModel.loginState.value is LoginHelp) {
                null
            } else {
                loginViewModel.formErrorMessage
            }

            val isUpdating = docUploadState.value

            val connectedLinkItem = appState.selectedItem.value
            val responseBody = appState.response?.body
            val failedLoginFlow = responseBody?.failedLoginFlow

            val isBackButtonEnabled = uiState.fieldLoader != null
            loginViewModel.purgeErrors()

            // Comparing with false also skips both branches when the upload state is null.
            if (isUpdating == false) {
                val fallback = FailedLoginFallback(errorMapsResponse, loginViewModel)
                var handled = false
                // The failed-login flow takes precedence; handled stops the invalid-credentials
                // branch from also running. Both follow a failed login, which the error key marks.
                if (
                    errorMapsResponse != null &&
                    connectedLinkItem != null &&
                    connectedLinkItem.status != ConnectionStatus.CONNECTED &&
                    failedLoginFlow?.failedLoginFormEnabled == true &&
                    failedLoginFlow.failedLoginFormTemplate != null
                ) {
                    handled = true
                    loginViewModel.handleFailedMFALogin(
                        connectedLinkItem.dataPartner.partnerId,
                        fallback,
                        failedLoginFlow.failedLoginFormTemplate,
                    )
                }
                if (!handled && isBackButtonEnabled &&
                    errorMapsResponse?.first == ErrorMapping.ConnectionStatus.INVALID_CREDENTIALS.raw &&
                    errorMapsResponse.second != null
                ) {
                    loginViewModel.loginState.value =
                        LoginHelp(errorMapsResponse.second!!.message)
                    // loginState was just set to LoginHelp, so this always clears errorMessageText
                    // while formErrorMessage keeps the text.
                    loginViewModel.errorMessageText.value = if (loginViewModel.loginState.value is LoginHelp) {
                        null
                    } else {
                        loginViewModel.formErrorMessage
                    }
                }
            }
            // The identity check stops repeated calls from adding a second observer; a recreated
            // view brings a new owner and gets its own observer.
            if (observedOwner !== viewLifecycleOwner) {
                observedOwner = viewLifecycleOwner
                loginViewModel.loginState
                    .observe(
                        viewLifecycleOwner,
                        Observer(LinkItemChangeHandler(this)),
                    )
            }
        }
    }
}
