/*
 * When the class initializes, it fills a table indexed by NavAction ordinal in which BACK maps to
 * 1 and CLOSE to 2, and every other constant stays 0.
 */
package com.belsaro.ui.features.connection.error;

import com.belsaro.ui.utils.NavAction;

// Ordinal lookup table used by switch statements over NavigationButton
public abstract class ErrorNavigationMappings {
    public static final int[] $SwitchMap$com$belsaro$ui$utils$NavigationButton;

    static {
        int[] buttons = new int[NavAction.values().length];
        try {
            // Each entry is guarded separately, so a constant absent at runtime leaves its slot at
            // 0 instead of failing class initialization.
            buttons[NavAction.BACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            buttons[NavAction.CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$ui$utils$NavigationButton = buttons;
    }
}
