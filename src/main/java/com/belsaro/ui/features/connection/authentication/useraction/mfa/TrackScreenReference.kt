/*
 * Callable object that runs trackScreen with the captured view model and context whenever it is
 * invoked.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import android.content.Context

internal class TrackScreenReference(private val viewModel: LinkItemMfaViewModel, private val context: Context) : () -> Unit {
    override fun invoke() =
        trackScreen(viewModel, context)

}
