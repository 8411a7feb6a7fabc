/*
 * Submits the login form at most once per isSubmitting cycle: it records analytics, builds an
 * account request from the form values, starts an update or a create on the global view model,
 * locks the view and moves to the connecting screen. An exception from any of these steps goes to
 * the fragment's handler instead. A connect-button click with enabled true is tracked at the end
 * in every case.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.common.extensions.lockView
import com.belsaro.ui.LinkItemNavigator
import com.belsaro.ui.global.createAccount
import com.belsaro.ui.global.updateAccount
import kotlinx.coroutines.launch
import com.belsaro.analytics.eventTracker

/**
 * Handles authentication submission and navigation to the connecting screen.
 */
internal class SubmitLoginAction(
    private val fragment: LinkItemLoginFragment,
) : () -> Unit {
    override fun invoke() {
        // The flag is set before any other step, so a second tap during a submission skips
        // straight to the click tracking below.
        if (!fragment.isSubmitting) {
            try {
                fragment.isSubmitting = true
                // True only when the fragment has a link item whose login help schema is non-null;
                // a null link item gives false.
                val integratedLoginHelp = fragment.linkItem?.loginHelpSchema != null

                fragment.analytics.eventTracker.track(
                    UserActionEvent.LOGIN_FORM_SUBMITTED,
                    mapOf("integratedLoginHelp" to integratedLoginHelp)
                )
                fragment.analytics.uiEventsDispatcher.dispatch("login - form submitted")

                val (accountId, accountRequest) = fragment.loginViewModel.buildLoginRequest(
                    fragment.uiState.collectFieldValues()
                )

                // A non-null accountId means an existing account is updated; null means a new one
                // is created from the same request.
                if (accountId != null) {
                    // The work runs in the global view model's scope, so it can go on after this
                    // fragment navigates away, and an exception thrown inside the coroutine does
                    // not reach the catch below.
                    fragment.globalViewModel.viewModelScope.launch { fragment.globalViewModel.updateAccount(
                        accountId,
                        accountRequest
                    ) }
                } else {
                    fragment.globalViewModel.viewModelScope.launch { fragment.globalViewModel.createAccount(accountRequest) }
                }

                // When the fragment has no view, locking is skipped and navigation still proceeds.
                fragment.view?.let {
                    lockView(it)
                }

                LinkItemNavigator.navigateSlideHorizontal(
                    fragment.findNavController(),
                    R.id.linkItemConnectingFragment,
                    null
                )
            } catch (e: Exception) {
                fragment.handleException(e)
            }
        }

        // Runs even when the guard skipped submission or an exception was handled, so every tap is
        // counted.
        fragment.analytics.eventTracker.track(
            UserActionEvent.CONNECT_BUTTON_CLICKED,
            mapOf("enabled" to true)
        )
    }
}
