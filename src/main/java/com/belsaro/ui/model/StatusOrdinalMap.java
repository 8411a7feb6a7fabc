/*
 * Builds two ordinal-to-branch tables for the network-layer PayDistributionStatus and
 * ConnectionStatus enums; the import makes ConnectionStatus here refer to the network enum, not
 * this package's own enum.
 */
package com.belsaro.ui.model;

import com.belsaro.data.network.responses.ConnectionStatus;
import com.belsaro.data.network.responses.PayDistributionStatus;

// Maps enum ordinals to switch branch indices.
public abstract class StatusOrdinalMap {

    public static final int[] $SwitchMap$com$belsaro$data$network$responses$PayDistributionStatus;
    public static final int[] $SwitchMap$com$belsaro$data$network$responses$ConnectionStatus;

    static {
        // USER_ACTION_REQUIRED maps to 1, AWAITING_CONFIRMATION to 2 and ERROR to 3; every other
        // PayDistributionStatus ordinal reads 0.
        int[] syncMapping = new int[PayDistributionStatus.values().length];
        // Each guarded store lets the table still build when a constant is missing at run time,
        // leaving just that slot 0.
        try {
            syncMapping[PayDistributionStatus.USER_ACTION_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            syncMapping[PayDistributionStatus.AWAITING_CONFIRMATION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            syncMapping[PayDistributionStatus.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$belsaro$data$network$responses$PayDistributionStatus = syncMapping;

        // AWAITING_USER_ACTION maps to 1, ERROR to 2 and CONNECTED to 3; both enums have an ERROR
        // constant, but each one resolves only through its own table.
        int[] connectionMapping = new int[ConnectionStatus.values().length];
        try {
            connectionMapping[ConnectionStatus.AWAITING_USER_ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            connectionMapping[ConnectionStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            connectionMapping[ConnectionStatus.CONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$belsaro$data$network$responses$ConnectionStatus = connectionMapping;
    }
}
