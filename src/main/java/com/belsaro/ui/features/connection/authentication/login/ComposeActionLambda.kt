/*
 * Stores the enabled flag, the action and cancel callbacks and the flags, then feeds them to
 * LoginConnectButton on each call.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Re-invokes the connect button composable when its scope is recomposed
 */
internal class ComposeActionLambda(
    private val enabled: Boolean,
    private val onAction: () -> Unit,
    private val onCancel: () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The changedFlags argument is unused; the stored flags get their lowest bit set.
        LoginConnectButton(enabled, onAction, onCancel, composer, updateChangedFlags(changed or 1))
    }
}
