/*
 * ConnectingState subclass with no fields; INSTANCE is a shared object, though the public
 * constructor still allows others.
 */
package com.belsaro.ui.features.connection.connecting;

public final class ConnectingCancelled extends ConnectingState {
    public static final ConnectingCancelled INSTANCE = new ConnectingCancelled();

    public ConnectingCancelled() {
        super(0);
    }
}
