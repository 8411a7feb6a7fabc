/*
 * Wraps a LoginHelp model so the fragment's help card can be rendered as a function of Composer
 * and flags.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.belsaro.ui.features.connection.authentication.login.models.LoginHelp

internal class LinkItemLoginComposable(
    val fragment: LinkItemLoginFragment,
    val model: LoginHelp,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The received changed value is unused. The stored flags, with their lowest bit set, are
        // passed on instead.
        fragment.renderLoginHelpCard(model, composer, updateChangedFlags(changedFlags or 1))
    }
}
