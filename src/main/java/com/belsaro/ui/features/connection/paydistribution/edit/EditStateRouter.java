/*
 * Same table as in EditActionRouter, indexed by EditAction ordinal: REMOVE gives 1 and
 * MARK_REMAINDER gives 2, with 0 for anything else.
 */
package com.belsaro.ui.features.connection.paydistribution.edit;

// Ordinal lookup table used by switch statements over EditAction
public abstract class EditStateRouter {
    public static final int[] $SwitchMap$com$belsaro$ui$features$connection$paydistribution$edit$EditAction;

    static {
        int[] actions = new int[EditAction.values().length];
        try {
            // Guarding each constant separately keeps one missing constant from aborting the whole
            // initializer.
            actions[EditAction.REMOVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actions[EditAction.MARK_REMAINDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$ui$features$connection$paydistribution$edit$EditAction = actions;
    }

    public EditStateRouter() { }
}
