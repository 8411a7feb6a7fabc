/*
 * Ties a back-press callback to a Compose disposable effect, so disposing the effect unregisters
 * the callback.
 */
package com.belsaro.ui.utils;

import androidx.compose.runtime.DisposableEffectResult;

public final class BackCallbackDisposable implements DisposableEffectResult {
    public final BackPressCallback callback;

    public BackCallbackDisposable(BackPressCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        // Detaches the callback from every dispatcher it was added to.
        callback.remove();
    }
}
