/*
 * Invoking this callback calls trackScreen on the given view model.
 */
package com.belsaro.ui.features.connection.authentication.login


internal class TrackScreenAction(
    private val loginViewModel: LinkItemLoginViewModel
) : (() -> Unit)
{
    override fun invoke() {
        loginViewModel.trackScreen()
    }
}
