/*
 * Builds a table from each auth response type's ordinal to a switch case number, leaving zero for
 * any type not listed.
 */
package com.belsaro.ui.utils;

import com.belsaro.data.network.responses.AuthResponse;

/** Maps {@link AuthResponse.Type} constants to switch case indices. */
public abstract class ResponseTypeSwitchMap {
    public static final int[] $SwitchMap$com$belsaro$data$network$responses$AuthResponse$Type;

    static {
        int[] map = new int[AuthResponse.Type.values().length];
        // Each entry has its own try, so a constant missing at runtime leaves just its slot at
        // zero instead of failing class initialization.
        try {
            map[AuthResponse.Type.LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AuthResponse.Type.MFA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$belsaro$data$network$responses$AuthResponse$Type = map;
    }
}
