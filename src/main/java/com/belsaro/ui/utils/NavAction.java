/*
 * Two navigation outcomes, plus a companion instance created once when the enum initializes.
 */
package com.belsaro.ui.utils;

import org.jetbrains.annotations.NotNull;

public enum NavAction {
    BACK,
    CLOSE;

    @NotNull
    public static final NavActionFactory Companion;

    static {
        Companion = new NavActionFactory();
    }
}
