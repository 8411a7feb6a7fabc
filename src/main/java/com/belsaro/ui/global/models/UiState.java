/*
 * Abstract UI state base; its int constructor discards the argument and chains to the no-arg one.
 */
package com.belsaro.ui.global.models;

public abstract class UiState {
    public UiState() {
    }

    public UiState(int marker) {
        this();
    }
}
