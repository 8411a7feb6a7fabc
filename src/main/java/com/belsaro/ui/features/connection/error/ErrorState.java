/*
 * Abstract error state base; the int constructor ignores its value and delegates.
 */
package com.belsaro.ui.features.connection.error;

public abstract class ErrorState {
    public ErrorState() { }

    public ErrorState(int i) {
        this();
    }
}
