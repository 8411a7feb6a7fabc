/*
 * Built once at class load: IDLE, READY and DISPLAYED, with ordinals 0, 1 and 2, get case numbers
 * 1, 2 and 3, so the table reads {1, 2, 3}.
 */
package com.belsaro.ui.features.connection.authentication.login;

/* Maps LoginState ordinals to switch case indices. */
public abstract class LoginStateMapping {
    public static final int[] $SwitchMap$com$belsaro$ui$features$connection$authentication$login$LoginState;

    static {
        int[] ordinals = new int[LoginState.values().length];
        // Each store is isolated, so a NoSuchFieldError leaves only its slot at 0.
        try {
            ordinals[LoginState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LoginState.READY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LoginState.DISPLAYED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$belsaro$ui$features$connection$authentication$login$LoginState = ordinals;
    }
}
