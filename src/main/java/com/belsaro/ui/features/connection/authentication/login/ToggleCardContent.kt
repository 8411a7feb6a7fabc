/*
 * Chooses which card to draw inside an animated visibility block, based on the current login
 * state, and leaves the drawing to the fragment.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.belsaro.ui.features.connection.authentication.login.models.DocumentsUpload
import com.belsaro.ui.features.connection.authentication.login.models.LoginHelp
import com.belsaro.ui.features.connection.authentication.login.models.LoginState

internal class ToggleCardContent(private val state: LoginState, private val fragment: LinkItemLoginFragment) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Only LoginHelp and DocumentsUpload have cards. Any other state draws nothing, so the
        // animated block stays empty while it is visible.
        when (val it = this@ToggleCardContent.state) {
            is LoginHelp -> fragment.renderLoginHelpCard(it)
            is DocumentsUpload -> fragment.renderDocUploadCard(it)
            else -> {
            }
        }
    }
}
