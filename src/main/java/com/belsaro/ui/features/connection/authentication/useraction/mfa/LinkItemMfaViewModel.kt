package com.belsaro.ui.features.connection.authentication.useraction.mfa

import android.content.Context
import com.belsaro.ui.components.BelsaroFloatingHintEditText

/**
 * The MFA screen's view model under the name the Compose helpers of this screen use.
 */
internal typealias LinkItemMfaViewModel = MfaViewModel

/**
 * The one-shot event the view model posts for the fragment (see ErrorPoster).
 */
internal typealias Event<T> = com.belsaro.ui.utils.Event<T>

/**
 * What the MFA screen's events carry: the error of a failed request.
 */
internal typealias MfaUiEvent = Throwable?

/**
 * Builds and updates the code field that LinkItemMfaScreenContent hosts in an AndroidView.
 */
internal object MfaInputHolder {

    fun createFloatingHintEditText(
        context: Context,
        onValueChange: (String) -> Unit,
    ): BelsaroFloatingHintEditText = CreateFloatingHintEditText(onValueChange)(context)

    fun setFloatingHintText(view: BelsaroFloatingHintEditText, screenState: ScreenState) =
        SetFloatingHintText(screenState)(view)
}

/**
 * Sets the floating hint; no hint shows an empty one.
 */
internal fun BelsaroFloatingHintEditText.setHint(hint: String?) {
    this.hint = hint.orEmpty()
}

/**
 * Tracks the MFA screen as shown, from the screen's effects and callbacks.
 */
internal fun trackScreen(viewModel: LinkItemMfaViewModel, context: Context) = viewModel.trackMfaOpened(context)
