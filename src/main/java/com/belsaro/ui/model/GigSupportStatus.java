/*
 * Pairs each unsupported item category with a fixed string code, returned by getCode(), e.g.
 * GIG_UNSUPPORTED with gig_items_not_supported.
 */
package com.belsaro.ui.model;

import org.jetbrains.annotations.NotNull;

public enum GigSupportStatus {

    GIG_UNSUPPORTED("gig_items_not_supported"),
    BENEFITS_UNSUPPORTED("benefits_items_not_supported");

    @NotNull
    private final String code;

    GigSupportStatus(String code) {
        this.code = code;
    }

    @NotNull
    public final String getCode() {
        return code;
    }
}
