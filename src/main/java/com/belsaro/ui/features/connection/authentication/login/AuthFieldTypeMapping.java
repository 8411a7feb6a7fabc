/*
 * Built once when the class loads: EMAIL, NUMBER and PASSWORD get case numbers 1, 2 and 3; any
 * other AuthFieldType keeps 0, which matches no case.
 */
package com.belsaro.ui.features.connection.authentication.login;

import com.belsaro.data.network.responses.AuthFieldType;

/* Maps AuthFieldType ordinals to switch case indices. */
public abstract class AuthFieldTypeMapping {
    public static final int[] $SwitchMap$com$belsaro$data$network$responses$AuthFieldType;

    static {
        int[] ordinals = new int[AuthFieldType.values().length];
        // A constant missing at run time throws NoSuchFieldError, which is caught so only its slot
        // stays 0.
        try {
            ordinals[AuthFieldType.EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AuthFieldType.NUMBER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AuthFieldType.PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$belsaro$data$network$responses$AuthFieldType = ordinals;
    }
}
