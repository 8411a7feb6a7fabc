/*
 * Maps GigSupportStatus ordinals to branch numbers: GIG_UNSUPPORTED reads 1 and
 * BENEFITS_UNSUPPORTED reads 2, in an array with one slot per constant.
 */
package com.belsaro.ui.global.models;

import com.belsaro.ui.model.GigSupportStatus;

// Maps enum ordinals to switch branch indices.
public abstract class ErrorTypeSwitchMap {

    public static final int[] $SwitchMap$com$belsaro$ui$model$GigSupportStatus;

    static {
        int[] mapping = new int[GigSupportStatus.values().length];
        // A NoSuchFieldError for either constant is caught so its slot stays 0.
        try {
            mapping[GigSupportStatus.GIG_UNSUPPORTED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[GigSupportStatus.BENEFITS_UNSUPPORTED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$belsaro$ui$model$GigSupportStatus = mapping;
    }
}
