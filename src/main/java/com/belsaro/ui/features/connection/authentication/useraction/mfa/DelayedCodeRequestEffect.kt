package com.belsaro.ui.features.connection.authentication.useraction.mfa

import android.content.Context
import com.belsaro.ui.components.ToastState
import kotlin.time.Duration.Companion.seconds

/**
 * Shows the screen's message, if there is one, for five seconds.
 */
internal suspend fun DelayedCodeRequestEffect(
    viewModel: LinkItemMfaViewModel,
    context: Context,
    delayer: ToastState
) {
    // When errorText is null nothing is shown. Otherwise the text is resolved against the given
    // context.
    viewModel.state.errorText?.asText(context)?.let { delayer.showTemporarily(it, 5.seconds) }
}
