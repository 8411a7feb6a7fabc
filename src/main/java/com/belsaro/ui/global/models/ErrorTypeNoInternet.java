/*
 * Exception whose shared INSTANCE is built once at class load.
 */
package com.belsaro.ui.global.models;

public final class ErrorTypeNoInternet extends Exception {

    public static final ErrorTypeNoInternet INSTANCE;

    static {
        INSTANCE = new ErrorTypeNoInternet();
    }
}
