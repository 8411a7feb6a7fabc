/*
 * Three item actions with string codes; unlike EditAction it has RESTORE, and its MARK_PRIMARY
 * uses the same "mark_as_primary" code as EditAction.MARK_REMAINDER.
 */
package com.belsaro.ui.features.connection.paydistribution.edit;

import org.jetbrains.annotations.NotNull;

public enum EditItemAction {
    REMOVE("remove"),
    RESTORE("restore"),
    MARK_PRIMARY("mark_as_primary");

    @NotNull
    private final String raw;

    EditItemAction(String raw) {
        this.raw = raw;
    }

    @NotNull
    public final String getRaw() {
        return this.raw;
    }
}
