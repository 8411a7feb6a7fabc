/*
 * Two navigation buttons, each mapped by switches to a drawable resource id and to a fixed
 * automation id string; value equals the ordinal.
 */
package com.belsaro.ui.components;

import com.belsaro.R;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public enum NavButton {
    BACK(0),
    CLOSE(1);

    private final int value;

    NavButton(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public final int getIconResId() {
        switch (this) {
            case BACK:
                return R.drawable.arg_ic_nav_back;
            case CLOSE:
                return R.drawable.arg_ic_nav_close;
        }
        // This is reached only if a constant is added without a case; the Kotlin exception marks
        // the unmatched branch.
        throw new NoWhenBranchMatchedException();
    }

    @NotNull
    public final String getAutomationId() {
        String automationId;
        switch (this) {
            case BACK:
                automationId = "backButton";
                break;
            case CLOSE:
                automationId = "closeButton";
                break;
            // This is the same guard as in getIconResId, so a new constant needs a case in both
            // switches.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return automationId;
    }
}
