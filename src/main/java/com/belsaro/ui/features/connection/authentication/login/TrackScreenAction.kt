package com.belsaro.ui.features.connection.authentication.login

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to trackScreen on the given view model; invoking it calls that method.
 */
class TrackScreenAction(
    loginViewModel2: LoginViewModel2
) : FunctionReferenceImpl(0, loginViewModel2, LoginViewModel2::class.java, "trackScreen", "trackScreen()V", 0), (() -> Unit)
{
    override fun invoke() {
        (this.receiver as LoginViewModel2).trackScreen()
    }
}
