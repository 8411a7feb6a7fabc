/*
 * Reports to the login view model that the login screen was opened.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class InitialLoadSuspend(val fragment: LinkItemLoginFragment) {
    suspend fun invoke() {
        fragment.loginViewModel.trackLoginOpened()
    }
}
