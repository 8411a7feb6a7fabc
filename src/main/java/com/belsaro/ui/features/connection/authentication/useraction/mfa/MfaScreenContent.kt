/*
 * Forwards its context, view model and callbacks unchanged to LinkItemMfaScreen, keeping the same
 * argument order.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import android.content.Context
import androidx.compose.runtime.Composable

@Composable
internal fun MfaScreenContent(
    context: Context,
    viewModel: LinkItemMfaViewModel,
    onSendCode: () -> Unit,
    onBack: () -> Unit
) {
    LinkItemMfaScreen(context, viewModel, onSendCode, onBack)
}
