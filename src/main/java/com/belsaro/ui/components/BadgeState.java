/*
 * Sealed base class for the four badge variants, CountState, Error, InProgressState and
 * ActionRequiredState; it holds no state of its own.
 */
package com.belsaro.ui.components;

public abstract sealed class BadgeState permits CountState, Error, InProgressState, ActionRequiredState {
    public BadgeState() {
    }

    public BadgeState(int marker) {
        this();
    }
}
