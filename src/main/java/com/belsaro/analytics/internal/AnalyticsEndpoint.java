/*
 * Base type carrying a base URL and an encoded key, both public, final and set once by each
 * subclass's constructor call.
 */
package com.belsaro.analytics.internal;

import androidx.annotation.NonNull;

public abstract class AnalyticsEndpoint {
    public final String baseUrl;
    public final String encodedKey;

    public AnalyticsEndpoint(@NonNull String s, @NonNull String s2) {
        this.baseUrl = s;
        this.encodedKey = s2;
    }

    public final String getBaseUrl() {
        return baseUrl;
    }
}
