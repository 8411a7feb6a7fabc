/*
 * Registers a back-press callback wrapping the given action when the Compose effect runs, and
 * hands that callback to the returned disposable result; passing the activity as owner also ties
 * the registration to its lifecycle.
 */
package com.belsaro.ui.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * Disposable effect body that registers a back-press callback calling [onBackPressed] on [activity]'s dispatcher.
 */
internal class OnBackPressedEffect(
    private val activity: AppCompatActivity,
    private val onBackPressed: () -> Unit
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val callback = BackPressCallback(onBackPressed)
        activity.onBackPressedDispatcher.addCallback(activity, callback)

        return BackCallbackDisposable(callback)
    }
}
