/*
 * ConnectingState subclass with no data; INSTANCE gives callers one ready-made object.
 */
package com.belsaro.ui.features.connection.connecting;

public final class ConnectingSucceeded extends ConnectingState {
    public static final ConnectingSucceeded INSTANCE = new ConnectingSucceeded();

    public ConnectingSucceeded() {
        super(0);
    }
}
