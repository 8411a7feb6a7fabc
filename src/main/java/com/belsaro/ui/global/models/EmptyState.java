/*
 * UI state with no data, built through UiState's argument-ignoring constructor.
 */
package com.belsaro.ui.global.models;

public final class EmptyState extends UiState {

    public EmptyState() {
        super(0);
    }
}
