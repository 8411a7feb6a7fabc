/*
 * Checked exception exposing a shared INSTANCE, created once when the class initializes.
 */
package com.belsaro.data.network.exceptions;

public final class ServerErrorException extends Exception {
    public static final ServerErrorException INSTANCE = new ServerErrorException();
}
