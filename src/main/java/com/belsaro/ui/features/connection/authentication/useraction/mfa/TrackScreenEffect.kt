/*
 * Suspend wrapper that runs trackScreen so it can be called from an effect.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import android.content.Context

internal suspend fun TrackScreenEffect(viewModel: LinkItemMfaViewModel, context: Context) {
    trackScreen(viewModel, context)
}
