/*
 * Exception kept as one shared INSTANCE, built in the static block.
 */
package com.belsaro.ui.global.models;

public final class ErrorTypeUnsupported extends Exception {

    public static final ErrorTypeUnsupported INSTANCE;

    static {
        INSTANCE = new ErrorTypeUnsupported();
    }
}
