/*
 * Holds a mutable timeout in milliseconds, defaulting to 3 × 1000 = 3000.
 */
package com.belsaro.data.network;

public final class NetworkConfig {
    public int timeoutMillis = (int) (3L * 1000L);

    public NetworkConfig() {
    }
}
