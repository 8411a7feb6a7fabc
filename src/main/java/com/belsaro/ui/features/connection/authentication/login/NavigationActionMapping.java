/*
 * Built once at class load from NavAction: BACK gets case 1 and CLOSE gets case 2; any other
 * constant keeps 0, which no case uses.
 */
package com.belsaro.ui.features.connection.authentication.login;

import com.belsaro.ui.utils.NavAction;

/* Maps NavigationAction ordinals to switch case indices. */
public abstract class NavigationActionMapping {
    public static final int[] $SwitchMap$com$belsaro$ui$utils$NavigationAction;

    static {
        int[] ordinals = new int[NavAction.values().length];
        // Each store catches NoSuchFieldError on its own, so one missing constant leaves the other
        // entry intact.
        try {
            ordinals[NavAction.BACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[NavAction.CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$belsaro$ui$utils$NavigationAction = ordinals;
    }
}
