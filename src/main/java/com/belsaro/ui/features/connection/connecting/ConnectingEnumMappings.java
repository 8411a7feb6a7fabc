/*
 * Builds two lookup tables when the class loads, turning enum ordinals into case numbers for
 * switches. UserActionType MFA, SELECTION and NEW_PASSWORD become 1, 2 and 3, and AllocationMode
 * ALLOCATION_TYPE_SELECTION and ENTIRE_ALLOCATION become 1 and 2.
 */
package com.belsaro.ui.features.connection.connecting;

import com.belsaro.data.network.responses.UserActionType;

// Ordinal lookup tables used by switch statements over these enums
public abstract class ConnectingEnumMappings {
    public static final int[] $SwitchMap$com$belsaro$data$network$responses$UserActionType;
    public static final int[] $SwitchMap$com$belsaro$ui$features$connection$connecting$AllocationMode;

    static {
        // Sized from values() so every ordinal has a slot; constants not listed keep 0, which
        // falls to a switch default.
        int[] actionTypes = new int[UserActionType.values().length];
        try {
            // Each store has its own try, so a constant missing from the loaded enum raises a
            // NoSuchFieldError that is swallowed, and the other entries are still filled.
            actionTypes[UserActionType.MFA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypes[UserActionType.SELECTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypes[UserActionType.NEW_PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$data$network$responses$UserActionType = actionTypes;

        // Example: CARDS_ONLY (ordinal 2) and ALLOCATION_LIST (ordinal 3) are not assigned, so
        // those slots stay 0.
        int[] allocationModes = new int[AllocationMode.values().length];
        try {
            allocationModes[AllocationMode.ALLOCATION_TYPE_SELECTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            allocationModes[AllocationMode.ENTIRE_ALLOCATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$ui$features$connection$connecting$AllocationMode = allocationModes;
    }
}
