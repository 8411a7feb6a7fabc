/*
 * Field-less ErrorState subclass with a shared INSTANCE.
 */
package com.belsaro.ui.features.connection.error;

public final class ErrorContact extends ErrorState {
    public static final ErrorContact INSTANCE = new ErrorContact();

    public ErrorContact() {
        super(0);
    }
}
