package com.belsaro.ui.features.connection.paydistribution.models;

/**
 * Ordinals follow declaration order. Inserting a constant shifts the ordinals of the ones after
 * it.
 */
public enum PayDistributionEditType {
    DIRECT_DEPOSIT_ADDITION,
    DIRECT_DEPOSIT_UPDATE,
    DIRECT_DEPOSIT_REMOVAL,
    PAYOUT_SETTINGS
}
