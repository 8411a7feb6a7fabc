/*
 * Holds the inputs of UserVerificationScreenContent so that the composable can be stored and later
 * called with no arguments.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import com.belsaro.data.network.responses.DataPartner

class AuthFormContentLambda(
    private val scrollState: ScrollState,
    private val linkItem: DataPartner,
    private val primaryText: String,
    private val secondaryText: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val content: Function4<*, *, *, *, *>
) {
    /**
     * Each call passes the captured values through unchanged and in the same order. They are fixed
     * at construction, so a new primaryText or enabled flag reaches the screen only through a new
     * instance.
     */
    @Composable
    operator fun invoke() {
        UserVerificationScreenContent(
            this.scrollState,
            this.linkItem,
            this.primaryText,
            this.secondaryText,
            this.enabled,
            this.onClick,
            this.content
        )
    }
}
