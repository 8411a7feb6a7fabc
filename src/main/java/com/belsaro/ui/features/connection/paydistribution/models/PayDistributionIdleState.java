/*
 * Idle marker under the state base; with identity equality, new instances never equal INSTANCE.
 */
package com.belsaro.ui.features.connection.paydistribution.models;

public final class PayDistributionIdleState extends PayDistributionStateBase {
    public static final PayDistributionIdleState INSTANCE = new PayDistributionIdleState();

    public PayDistributionIdleState() { }
}
