/*
 * Fills the lookup once, when the class loads, giving UPLOADED_DOCUMENTS, CONNECTED, IN_PROGRESS
 * and ACTION_REQUIRED the case numbers 1 to 4 in that order.
 */
package com.belsaro.ui.components.listitem;

import com.belsaro.ui.model.VisibleItemStatus;

/* Maps VisibleItemStatus ordinals to switch case indices. */
public abstract class ItemStatusMapping {
    public static final int[] $SwitchMap$com$belsaro$ui$model$VisibleItemStatus;

    static {
        // Sized from the enum's current constant count; any constant not assigned below keeps 0,
        // which no case number uses.
        int[] ordinals = new int[VisibleItemStatus.values().length];
        // A NoSuchFieldError from a constant absent at run time is swallowed, so only that slot
        // stays 0.
        try {
            ordinals[VisibleItemStatus.UPLOADED_DOCUMENTS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[VisibleItemStatus.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[VisibleItemStatus.IN_PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[VisibleItemStatus.ACTION_REQUIRED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$belsaro$ui$model$VisibleItemStatus = ordinals;
    }
}
