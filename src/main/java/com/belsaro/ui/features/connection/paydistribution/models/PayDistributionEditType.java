package com.belsaro.ui.features.connection.paydistribution.models;

/**
 * Ordinals follow declaration order. Inserting a constant shifts the ordinals of the ones after
 * it.
 */
public enum PayDistributionEditType {
    DIRECT_DEPOSIT_ADDITION,
    DIRECT_DEPOSIT_UPDATE,
    DIRECT_DEPOSIT_REMOVAL,
    PAYOUT_SETTINGS;

    /** Name of the removal flow on the result screen. */
    public static final PayDistributionEditType REMOVE_PD = DIRECT_DEPOSIT_REMOVAL;
    /** Name of the payout settings (cards) flow on the result screen. */
    public static final PayDistributionEditType ENTIRE_ALLOCATION_CARDS = PAYOUT_SETTINGS;
}
