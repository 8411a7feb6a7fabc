package com.belsaro.ui.features.connection.paydistribution.edit;

import org.jetbrains.annotations.NotNull;

public enum EditAction {
    REMOVE("remove"),
    /**
     * MARK_REMAINDER's raw value is "mark_as_primary", the same as EditItemAction.MARK_PRIMARY.
     */
    MARK_REMAINDER("mark_as_primary");

    @NotNull
    private final String raw;

    EditAction(String raw) {
        this.raw = raw;
    }

    @NotNull
    public final String getRaw() {
        return this.raw;
    }
}
