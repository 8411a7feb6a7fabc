package com.belsaro.ui.components;

public abstract class BadgeState {
    public BadgeState() {
    }

    /**
     * The int argument is ignored; both constructors behave the same.
     */
    public BadgeState(int marker) {
        this();
    }
}
