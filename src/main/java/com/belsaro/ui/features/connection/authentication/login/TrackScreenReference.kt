/*
 * Exposes the view model's trackScreen as a no-argument function value.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class TrackScreenReference(
    val viewModel: LoginViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.trackScreen()
    }
}
