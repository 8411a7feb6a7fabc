/*
 * Two distribution kinds, each holding a lowercase code returned by getEncoded; for example,
 * PERCENT gives "percent".
 */
package com.belsaro.ui.features.connection.paydistribution;

import org.jetbrains.annotations.NotNull;

public enum DistributionType {
    AMOUNT("amount"),
    PERCENT("percent");

    @NotNull
    private final String encoded;

    DistributionType(String encoded) {
        this.encoded = encoded;
    }

    @NotNull
    public final String getEncoded() {
        return this.encoded;
    }
}
