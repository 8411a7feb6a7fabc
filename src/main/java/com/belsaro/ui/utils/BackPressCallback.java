/*
 * Turns a Kotlin no-argument lambda into an Android back-press callback that runs the lambda on
 * each handled back press.
 */
package com.belsaro.ui.utils;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

/** An {@link OnBackPressedCallback} that delegates to a lambda. */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Function0 onBackPressed;

    public BackPressCallback(Function0 onBackPressed) {
        // Starts enabled, so it intercepts back presses as soon as it is registered.
        super(true);
        this.onBackPressed = onBackPressed;
    }

    @Override
    public final void handleOnBackPressed() {
        onBackPressed.invoke();
    }
}
