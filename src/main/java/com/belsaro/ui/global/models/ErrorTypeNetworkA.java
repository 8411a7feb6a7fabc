/*
 * Exception reused through one INSTANCE created during class initialisation.
 */
package com.belsaro.ui.global.models;

public final class ErrorTypeNetworkA extends Exception {

    public static final ErrorTypeNetworkA INSTANCE;

    static {
        INSTANCE = new ErrorTypeNetworkA();
    }
}
