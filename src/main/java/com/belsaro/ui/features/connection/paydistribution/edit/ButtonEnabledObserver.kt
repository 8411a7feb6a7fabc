/*
 * Copies each Boolean it receives onto the enabled state of the fragment's confirm button.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

internal class ButtonEnabledObserver(private val fragment: PayDistributionEditFragment) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) = with(fragment) { binding().confirmButton.isEnabled = isEnabled }
}
