/*
 * Exception reused through a single INSTANCE made at class load.
 */
package com.belsaro.ui.global.models;

public final class ErrorTypeTimeout extends Exception {

    public static final ErrorTypeTimeout INSTANCE;

    static {
        INSTANCE = new ErrorTypeTimeout();
    }
}
