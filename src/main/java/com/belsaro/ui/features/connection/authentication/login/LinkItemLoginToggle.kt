/*
 * Stores the new toggle value on the fragment before calling updateToggleCard, so the card redraws
 * from that value.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class LinkItemLoginToggle(val fragment: LinkItemLoginFragment) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        fragment.isContinuing = it
        fragment.updateToggleCard()
    }
}
