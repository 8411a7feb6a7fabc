/*
 * Checked exception exposing a shared INSTANCE, created once when the class initializes.
 */
package com.belsaro.data.network.exceptions;

public final class ConnectionFailedException extends Exception {
    public static final ConnectionFailedException INSTANCE = new ConnectionFailedException();
}
