package com.belsaro.ui.features.connection.authentication.login

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.common.extensions.ViewExtensions
import com.belsaro.data.network.requests.AccountRequest
import com.belsaro.ui.LinkItemNavigator
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.global.CreateAccountAction
import com.belsaro.ui.global.GlobalViewModel
import com.belsaro.ui.global.UpdateAccountAction
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callable bound to the fragment. invoke() reads it back from receiver, so it must be a
 * UserVerificationFragment.
 */
class UserVerificationConnectFunction(fragment: UserVerificationFragment) :
    FunctionReferenceImpl(0, fragment, UserVerificationFragment::class.java, "connect", "connect()V", 0),
    Function0<Unit> {
    override fun invoke() {
        val fragment = receiver as UserVerificationFragment

        val submittedViewModel = fragment.viewModel
        val fieldValues = (fragment.formViewModelLazy.value as LoginFormViewModel).fieldValues()
        // Field codes of the chosen verification channel
        val verificationType = when (fieldValues["verification_type"]) {
            "1001" -> "phone"
            "1002" -> "email"
            else -> null
        }
        // The event is still sent when verification_type is missing or unknown. In that case
        // verificationType is null.
        submittedViewModel.analytics.tracker.track(
            UserActionEvent.USER_VERIFICATION_SUBMITTED,
            mapOf("verificationType" to verificationType)
        )

        val viewModel = fragment.viewModel
        val credentials = (fragment.formViewModelLazy.value as LoginFormViewModel).fieldValues()
        // Credentials and origin are stored first because the request below reads loginOrigin back
        // from appState.
        viewModel.appState.credentials.value = credentials
        viewModel.appState.loginOrigin.value = "login_help"
        // Throws IllegalStateException when no link item is set, before any account call starts.
        val linkItem = checkNotNull(viewModel.linkItem.value)
        val accountId = viewModel.appState.accountId.value
        val appState = viewModel.appState
        var payDistributionConfig = appState.payDistributionConfig()
        // Pay distribution config is sent only when enabled for this link item, otherwise null.
        if (!PayDistributionUtils.isPayDistributionEnabled(appState, linkItem)) {
            payDistributionConfig = null
        }
        val request = AccountRequest(
            viewModel.linkConfig.userToken,
            credentials,
            linkItem.id,
            payDistributionConfig,
            // Only a new account carries the flow id
            if (accountId == null) appState.flowId else null,
            appState.loginOrigin.value
        )

        // Update the existing account or create a new one
        if (accountId != null) {
            val globalViewModel = fragment.globalViewModelLazy.value as GlobalViewModel
            // isConnecting is set before launch, so it is already true when the action runs.
            globalViewModel.isConnecting = true
            globalViewModel.viewModelScope.launch(
                block = UpdateAccountAction(globalViewModel, accountId, request, null)
                    as suspend CoroutineScope.() -> Unit
            )
        } else {
            val globalViewModel = fragment.globalViewModelLazy.value as GlobalViewModel
            globalViewModel.isConnecting = true
            globalViewModel.viewModelScope.launch(
                block = CreateAccountAction(globalViewModel, request, null)
                    as suspend CoroutineScope.() -> Unit
            )
        }
        // Skipped when the fragment has no view.
        fragment.view?.let { ViewExtensions.hideKeyboard(it) }
        // Navigates at once without waiting for the launched account action.
        LinkItemNavigator.navigate(fragment.findNavController(), R.id.linkItemConnectingFragment, null)
    }
}
