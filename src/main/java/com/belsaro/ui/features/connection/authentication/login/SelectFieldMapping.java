/*
 * Built once at class load: PHONE, SELECT and SECONDARY_SELECT get case numbers 1, 2 and 3, while
 * EMAIL, PASSWORD and any other AuthFieldType keep 0.
 */
package com.belsaro.ui.features.connection.authentication.login;

import com.belsaro.data.network.responses.AuthFieldType;

/* Maps AuthFieldType ordinals to switch case indices. */
public abstract class SelectFieldMapping {
    public static final int[] $SwitchMap$com$belsaro$data$network$responses$AuthFieldType;

    static {
        int[] ordinals = new int[AuthFieldType.values().length];
        // Each store catches NoSuchFieldError on its own, leaving only a missing constant's slot
        // at 0.
        try {
            ordinals[AuthFieldType.PHONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AuthFieldType.SELECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AuthFieldType.SECONDARY_SELECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$belsaro$data$network$responses$AuthFieldType = ordinals;
    }
}
