/*
 * Three states, NORMAL, ACTION and RECONNECT, each carrying an int code from 0 to 2 that matches
 * its ordinal and is returned by getValue.
 */
package com.belsaro.ui.components;

public enum AccountItemState {
    NORMAL(0),
    ACTION(1),
    RECONNECT(2);

    private final int value;

    AccountItemState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
