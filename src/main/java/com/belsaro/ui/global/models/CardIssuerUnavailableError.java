/*
 * Exception offered as a single shared INSTANCE that the static block builds at class load.
 */
package com.belsaro.ui.global.models;

public final class CardIssuerUnavailableError extends Exception {

    public static final CardIssuerUnavailableError INSTANCE;

    static {
        INSTANCE = new CardIssuerUnavailableError();
    }
}
