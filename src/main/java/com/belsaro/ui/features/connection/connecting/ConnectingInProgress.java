/*
 * ConnectingState subclass with no data; INSTANCE gives callers one ready-made object.
 */
package com.belsaro.ui.features.connection.connecting;

public final class ConnectingInProgress extends ConnectingState {
    public static final ConnectingInProgress INSTANCE = new ConnectingInProgress();

    public ConnectingInProgress() {
        super(0);
    }
}
