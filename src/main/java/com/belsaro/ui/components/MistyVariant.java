/*
 * Two variants, MISTY_MED and MISTY_DARK, each carrying an int code of 0 or 1 that equals its
 * ordinal.
 */
package com.belsaro.ui.components;

public enum MistyVariant {
    MISTY_MED(0),
    MISTY_DARK(1);

    private final int value;

    MistyVariant(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
