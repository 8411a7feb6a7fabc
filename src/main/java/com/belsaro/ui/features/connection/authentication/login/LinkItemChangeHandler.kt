/*
 * Ignores the login state it is given, even null, and only asks the fragment to refresh its toggle
 * card.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.ui.features.connection.authentication.login.models.LoginState

internal class LinkItemChangeHandler(private val fragment: LinkItemLoginFragment) : Function1<LoginState?, Unit> {
    override fun invoke(changedState: LoginState?) {
        fragment.updateToggleCard()
    }
}
