/*
 * Runs the connect action in a fixed order: read the form values, report the chosen verification
 * channel, store the values as credentials along with the login origin, build an account request,
 * launch an update or a create on the global view model, then hide the keyboard and open the
 * connecting screen. Shared state passes through viewModel.appState, which the request reads after
 * this code writes it. The network call is launched and not awaited, so navigation does not wait
 * for it.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.common.extensions.ViewExtensions
import com.belsaro.data.network.requests.AccountRequest
import com.belsaro.ui.LinkItemNavigator
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.global.createAccount
import com.belsaro.ui.global.GlobalViewModel
import com.belsaro.ui.global.updateAccount
import kotlinx.coroutines.launch

/**
 * The connect action of the user verification screen: sends the verification form as the
 * credentials of the account and opens the connecting screen.
 */
internal class UserVerificationConnectFunction(private val fragment: UserVerificationFragment) :
    Function0<Unit> {
    override fun invoke() {

        val submittedViewModel = fragment.viewModel
        // Both form reads cast to LoginFormViewModel and throw ClassCastException for any other
        // type.
        val fieldValues = (fragment.formViewModelLazy.value as LoginFormViewModel).collectFieldValues()
        // Field codes of the chosen verification channel
        val verificationType = when (fieldValues["verification_type"]) {
            "1001" -> "phone"
            "1002" -> "email"
            else -> null
        }
        // Any other code, or no value at all, sends a null verificationType with the event.
        submittedViewModel.trackEventManager.tracker.track(
            UserActionEvent.USER_VERIFICATION_SUBMITTED,
            mapOf("verificationType" to verificationType)
        )

        val viewModel = fragment.viewModel
        val credentials = (fragment.formViewModelLazy.value as LoginFormViewModel).collectFieldValues()
        viewModel.appState.credentials.value = credentials
        // The request below reads loginOrigin back from appState, so this write must come first.
        viewModel.appState.loginOrigin.value = "login_help"
        // Throws IllegalStateException when no partner is loaded. By then the analytics event has
        // already been sent.
        val linkItem = checkNotNull(viewModel.readOnlyPartnerFlow.value)
        val accountId = viewModel.appState.detailsLiveData.value
        val appState = viewModel.appState
        var payDistributionConfig = appState.userTokenOrNull
        // The user token goes into the request only when pay distribution is enabled for this
        // partner.
        if (!PayDistributionUtils.isPayDistributionEnabled(appState, linkItem)) {
            payDistributionConfig = null
        }
        val request = AccountRequest(
            viewModel.belsaroApi.userId,
            credentials,
            linkItem.partnerId,
            payDistributionConfig,
            // Only a new account carries the flow id
            if (accountId == null) appState.config.flowId else null,
            appState.loginOrigin.value
        )

        // Update the existing account or create a new one
        if (accountId != null) {
            val globalViewModel = fragment.globalViewModelLazy.value as GlobalViewModel
            globalViewModel.viewModelScope.launch { globalViewModel.updateAccount(accountId, request) }
        } else {
            val globalViewModel = fragment.globalViewModelLazy.value as GlobalViewModel
            globalViewModel.viewModelScope.launch { globalViewModel.createAccount(request) }
        }
        // This step is skipped when the fragment has no view.
        fragment.view?.let { ViewExtensions.hideKeyboard(it) }
        LinkItemNavigator.navigate(fragment.findNavController(), R.id.linkItemConnectingFragment, null)
    }
}
