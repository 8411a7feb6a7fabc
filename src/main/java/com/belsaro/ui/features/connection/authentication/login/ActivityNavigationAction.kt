/*
 * Reads the login view model's auth state each time it is invoked and turns it into one call on
 * the main activity, keeping no state of its own.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.BelsaroMainActivity
import com.belsaro.ui.utils.AuthState

/**
 * Maps the auth state to activity navigation calls.
 */
internal class ActivityNavigationAction(
    private val viewModel: LoginViewModel,
    private val activity: BelsaroMainActivity,
) : () -> Unit {
    override fun invoke() {
        // Any state other than Complete or Cancelled falls to the empty branch, so invoking it
        // while authentication is still in progress does nothing.
        when (viewModel.authState) {
            AuthState.Complete -> activity.popToRoot()
            AuthState.Cancelled -> activity.closeLink("x")
            else -> {
            }
        }
    }
}
