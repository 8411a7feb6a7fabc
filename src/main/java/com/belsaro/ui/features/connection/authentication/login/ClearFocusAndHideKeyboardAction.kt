/*
 * Clears the activity's current focus and then hides the soft keyboard through the given
 * ComposeView.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.ui.platform.ComposeView
import com.belsaro.common.extensions.hideKeyboard

/**
 * Action that clears focus and hides keyboard.
 */
internal class ClearFocusAndHideKeyboardAction(
    val fragment: UserVerificationFragment,
    val composeView: ComposeView
) : Function0<Unit> {
    override fun invoke() {
        // If the fragment has no activity or nothing has focus, this step is skipped, but the
        // keyboard is still hidden.
        fragment.activity?.currentFocus?.clearFocus()
        hideKeyboard(composeView)
    }
}
