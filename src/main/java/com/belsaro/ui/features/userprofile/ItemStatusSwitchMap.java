/*
 * Builds a table from ConnectionStatus ordinals to branch numbers 1 to 4 in the order
 * ACTION_REQUIRED, IN_PROGRESS, UPLOADED_DOCUMENTS, CONNECTED, which differs from the enum's
 * declaration order.
 */
package com.belsaro.ui.features.userprofile;

import com.belsaro.ui.model.ConnectionStatus;

// Maps enum ordinals to switch branch indices.
public abstract class ItemStatusSwitchMap {

    public static final int[] $SwitchMap$com$belsaro$ui$model$ConnectionStatus;

    static {
        // Sized by values().length so every ordinal has a slot; any unmapped one stays 0, and a
        // NoSuchFieldError for one constant skips only that store.
        int[] mapping = new int[ConnectionStatus.values().length];
        try {
            mapping[ConnectionStatus.ACTION_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ConnectionStatus.IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ConnectionStatus.UPLOADED_DOCUMENTS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ConnectionStatus.CONNECTED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$belsaro$ui$model$ConnectionStatus = mapping;
    }
}
