/*
 * Exception exposed as one shared INSTANCE, created once when the class loads.
 */
package com.belsaro.ui.global.models;

public final class CallbackUndefinedError extends Exception {

    public static final CallbackUndefinedError INSTANCE;

    static {
        INSTANCE = new CallbackUndefinedError();
    }
}
