/*
 * Field-less ErrorState subclass with a shared INSTANCE.
 */
package com.belsaro.ui.features.connection.error;

public final class ErrorRetry extends ErrorState {
    public static final ErrorRetry INSTANCE = new ErrorRetry();

    public ErrorRetry() {
        super(0);
    }
}
