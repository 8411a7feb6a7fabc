/*
 * Two payment method kinds, each exposing a snake_case code through getRaw; for example,
 * BANK_ACCOUNT gives "bank_account".
 */
package com.belsaro.ui.features.connection.paydistribution.edit;

import org.jetbrains.annotations.NotNull;

public enum PaymentMethodType {
    BANK_ACCOUNT("bank_account"),
    CARD("card");

    @NotNull
    private final String raw;

    PaymentMethodType(String raw) {
        this.raw = raw;
    }

    @NotNull
    public final String getRaw() {
        return this.raw;
    }
}
