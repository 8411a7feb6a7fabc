/*
 * Pairs each of the two connection error kinds with a fixed string code, returned by getCode(),
 * that differs from the constant's name.
 */
package com.belsaro.ui.model;

import org.jetbrains.annotations.NotNull;

public enum ConnectionStatusModel {
    NOT_SUPPORTED("dds_not_supported"),
    CONFIG_INCOMPATIBLE("incompatible_dds_config");

    @NotNull
    private final String code;

    ConnectionStatusModel(String code) {
        this.code = code;
    }

    @NotNull
    public final String getCode() {
        return code;
    }
}
