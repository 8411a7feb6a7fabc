package com.belsaro.ui.features.connection.authentication.login

class InitialLoadSuspend(val fragment: LinkItemLoginFragment) {
    suspend fun invoke() {
        // Only calls the login-opened tracking on the view model.
        fragment.loginViewModel.trackLoginOpened()
    }
}
