/*
 * Built once, when the class first loads: the eight ResponseStatus constants listed get case
 * numbers 1 through 8 in the listed order, with USER_ACTION_REQUIRED as 1 and IDLE as 8.
 */
package com.belsaro.ui.features.common;

import com.belsaro.data.network.responses.ResponseStatus;

/* Maps ResponseStatus ordinals to switch case indices. */
public abstract class ResponseStatusMapping {
    public static final int[] $SwitchMap$com$belsaro$data$network$responses$ResponseStatus;

    static {
        // Sized to the enum's current count; a constant not listed here, or one that throws below,
        // keeps 0 and so matches no case.
        int[] ordinals = new int[ResponseStatus.values().length];
        // Each store has its own try block, so one NoSuchFieldError cannot abort the rest of the
        // table; the error is dropped silently.
        try {
            ordinals[ResponseStatus.USER_ACTION_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ResponseStatus.AWAITING_CONFIRMATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ResponseStatus.SCANNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ResponseStatus.UPDATING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ResponseStatus.AWAITING_CONNECTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ResponseStatus.ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ResponseStatus.SUCCESS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ResponseStatus.IDLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        // The field is assigned only after every slot is written, so readers never see a partly
        // filled table.
        $SwitchMap$com$belsaro$data$network$responses$ResponseStatus = ordinals;
    }
}
