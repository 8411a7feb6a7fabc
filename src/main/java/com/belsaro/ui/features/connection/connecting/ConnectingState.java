/*
 * Serializable abstract base for connecting states; the int constructor drops its argument and
 * calls the no-argument one.
 */
package com.belsaro.ui.features.connection.connecting;

import java.io.Serializable;

public abstract class ConnectingState implements Serializable {
    public ConnectingState() { }

    public ConnectingState(int i) {
        this();
    }
}
