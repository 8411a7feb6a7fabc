package com.belsaro.ui.model;

import com.belsaro.data.network.responses.AccountConnectionStatus;
import com.belsaro.data.network.responses.AccountSyncStatus;

// Maps enum ordinals to switch branch indices.
public abstract class StatusOrdinalMap {

    /**
     * Both tables are indexed by ordinal. Unlisted constants stay 0 and take the default branch.
     */
    public static final int[] $SwitchMap$com$belsaro$data$network$responses$AccountSyncStatus;
    public static final int[] $SwitchMap$com$belsaro$data$network$responses$AccountConnectionStatus;

    static {
        // ERROR is 3 here but 2 in the connection table; branch numbers are local to each table.
        int[] syncMapping = new int[AccountSyncStatus.values().length];
        try {
            syncMapping[AccountSyncStatus.USER_ACTION_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            syncMapping[AccountSyncStatus.AWAITING_CONFIRMATION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            syncMapping[AccountSyncStatus.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$belsaro$data$network$responses$AccountSyncStatus = syncMapping;

        // Only three connection states are listed, so every other value falls to the default
        // branch.
        int[] connectionMapping = new int[AccountConnectionStatus.values().length];
        try {
            connectionMapping[AccountConnectionStatus.AWAITING_USER_ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            connectionMapping[AccountConnectionStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            connectionMapping[AccountConnectionStatus.CONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$belsaro$data$network$responses$AccountConnectionStatus = connectionMapping;
    }
}
