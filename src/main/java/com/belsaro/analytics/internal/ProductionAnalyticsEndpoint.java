/*
 * Passes the production analytics base URL and its key string to AnalyticsEndpoint; INSTANCE is
 * created once when the class initializes.
 */
package com.belsaro.analytics.internal;

public final class ProductionAnalyticsEndpoint extends AnalyticsEndpoint {
    public static final ProductionAnalyticsEndpoint INSTANCE = new ProductionAnalyticsEndpoint();

    public ProductionAnalyticsEndpoint() {
        super("https://link-analytics.provider.example/topics/", "WFFLajJkc05IdXhyMDNtTw==");
    }
}
