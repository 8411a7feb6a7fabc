/*
 * Builds two lookups once, when the class loads: one gives EMAIL, PHONE, SELECT and
 * SECONDARY_SELECT the case numbers 1 to 4, and the other gives DISPLAYED case 1.
 */
package com.belsaro.ui.features.connection.authentication.login;

import com.belsaro.data.network.responses.AuthFieldType;

/* Maps AuthFieldType and LoginState ordinals to switch case indices. */
public abstract class LoginFieldAndStateMapping {
    public static final int[] $SwitchMap$com$belsaro$data$network$responses$AuthFieldType;
    public static final int[] $SwitchMap$com$belsaro$ui$features$connection$authentication$login$LoginState;

    static {
        // Each array is sized from its enum's current count, so unlisted constants keep 0, which
        // no case uses.
        int[] fieldOrdinals = new int[AuthFieldType.values().length];
        // A NoSuchFieldError here is swallowed, so the later entries and the second table still
        // get filled.
        try {
            fieldOrdinals[AuthFieldType.EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            fieldOrdinals[AuthFieldType.PHONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            fieldOrdinals[AuthFieldType.SELECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            fieldOrdinals[AuthFieldType.SECONDARY_SELECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$belsaro$data$network$responses$AuthFieldType = fieldOrdinals;
        // For LoginState as declared, DISPLAYED has ordinal 2, so this table is {0, 0, 1} and IDLE
        // and READY fall to the default branch.
        int[] stateOrdinals = new int[LoginState.values().length];
        try {
            stateOrdinals[LoginState.DISPLAYED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$belsaro$ui$features$connection$authentication$login$LoginState = stateOrdinals;
    }
}
