/*
 * Binds the view model to LinkItemMfaScreenContent by wrapping its actions in callable objects and
 * collecting its flows as Compose state. Each emitted value recomposes the screen.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

@Composable
internal fun LinkItemMfaContent(
    scrollState: ScrollState,
    viewModel: LinkItemMfaViewModel,
    onClose: () -> Unit,
    context: Context
) {
    // Arguments are positional, so their order must match the callee's parameter list. codeWatcher
    // starts as false until its flow emits.
    LinkItemMfaScreenContent(
        scrollState,
        viewModel.state,
        SetMfaCredentialReference(viewModel),
        viewModel.submitEnabled.collectAsState().value,
        SendNewCodeReference(viewModel),
        OpenEmailAppAction(viewModel, context),
        viewModel.codeWatcher.collectAsState(false).value,
        onClose
    )
}
