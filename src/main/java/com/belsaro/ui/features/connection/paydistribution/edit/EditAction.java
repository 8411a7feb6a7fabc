package com.belsaro.ui.features.connection.paydistribution.edit;

import org.jetbrains.annotations.NotNull;

public enum EditAction {
    REMOVE("remove"),
    /**
     * MARK_REMAINDER's raw value is "mark_as_primary", the same as EditItemAction.MARK_PRIMARY.
     */
    MARK_REMAINDER("mark_as_primary");

    /** Same action as MARK_REMAINDER: the row becomes the primary (remainder) account. */
    public static final EditAction MARK_PRIMARY = MARK_REMAINDER;
    /** The first action a bank row's sheet dispatches: removal. */
    public static final EditAction PRIMARY_ACTION = REMOVE;
    /** The second action a bank row's sheet dispatches: marking the remainder. */
    public static final EditAction SECONDARY_ACTION = MARK_REMAINDER;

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
