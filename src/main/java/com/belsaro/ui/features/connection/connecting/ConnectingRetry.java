/*
 * Field-less ConnectingState subclass exposed through a shared INSTANCE.
 */
package com.belsaro.ui.features.connection.connecting;

public final class ConnectingRetry extends ConnectingState {
    public static final ConnectingRetry INSTANCE = new ConnectingRetry();

    public ConnectingRetry() {
        super(0);
    }
}
