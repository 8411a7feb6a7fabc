package com.belsaro.ui.features.connection.authentication.login


/**
 * Bound reference to trackScreen on the given view model; invoking it calls that method.
 */
internal class TrackScreenTrigger(
    private val loginViewModel2: LoginViewModel2
) : (() -> Unit)
{
    override fun invoke() {
        loginViewModel2.trackScreen()
    }
}
