/*
 * Each call asks the fragment to handle navigation with the flag set to true.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class LinkItemLoginShowLoadingAction(
    private val fragment: LinkItemLoginFragment
) : () -> Unit {
    override fun invoke() {
        fragment.handleNavigation(true)
    }
}
