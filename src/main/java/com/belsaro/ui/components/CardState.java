/*
 * Four states, ANALYSIS, SUCCESS, INSUFFICIENT_DATA and TIMEOUT, each carrying an int code from 0
 * to 3 that equals its ordinal.
 */
package com.belsaro.ui.components;

public enum CardState {
    ANALYSIS(0),
    SUCCESS(1),
    INSUFFICIENT_DATA(2),
    TIMEOUT(3);

    private final int value;

    CardState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
