/*
 * Passes the develop analytics base URL and its key string to AnalyticsEndpoint; INSTANCE is
 * created once when the class initializes.
 */
package com.belsaro.analytics.internal;

public final class DevelopAnalyticsEndpoint extends AnalyticsEndpoint {
    public static final DevelopAnalyticsEndpoint INSTANCE = new DevelopAnalyticsEndpoint();

    public DevelopAnalyticsEndpoint() {
        super("https://link-analytics.develop.provider.example/topics/", "YmtmRTlGYUNoSnh5cDNURA==");
    }
}
