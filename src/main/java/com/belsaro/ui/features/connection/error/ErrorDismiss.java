/*
 * ErrorState subclass without fields, reachable through INSTANCE.
 */
package com.belsaro.ui.features.connection.error;

public final class ErrorDismiss extends ErrorState {
    public static final ErrorDismiss INSTANCE = new ErrorDismiss();

    public ErrorDismiss() {
        super(0);
    }
}
