/*
 * Holds a static table indexed by EditAction ordinal, filled once at class initialization: REMOVE
 * maps to 1 and MARK_REMAINDER to 2.
 */
package com.belsaro.ui.features.connection.paydistribution.edit;

// Ordinal lookup table used by switch statements over EditAction
public abstract class EditActionRouter {
    public static final int[] $SwitchMap$com$belsaro$ui$features$connection$paydistribution$edit$EditAction;

    static {
        int[] actions = new int[EditAction.values().length];
        try {
            actions[EditAction.REMOVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // MARK_PRIMARY and SECONDARY_ACTION are aliases of MARK_REMAINDER, so they also
            // resolve to 2.
            actions[EditAction.MARK_REMAINDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$ui$features$connection$paydistribution$edit$EditAction = actions;
    }

    public EditActionRouter() { }
}
