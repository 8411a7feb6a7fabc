/*
 * Field-less ConnectingState subclass exposed through a shared INSTANCE.
 */
package com.belsaro.ui.features.connection.connecting;

public final class ConnectingFailed extends ConnectingState {
    public static final ConnectingFailed INSTANCE = new ConnectingFailed();

    public ConnectingFailed() {
        super(0);
    }
}
