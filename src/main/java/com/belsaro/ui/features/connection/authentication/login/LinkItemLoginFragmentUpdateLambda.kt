/*
 * Re-runs the fragment's navigation handling, marked as not triggered by a user action.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class LinkItemLoginFragmentUpdateLambda(
    val fragment: LinkItemLoginFragment
) : () -> Unit {
    override fun invoke() {
        fragment.handleNavigation(fromUserAction = false)
    }
}
