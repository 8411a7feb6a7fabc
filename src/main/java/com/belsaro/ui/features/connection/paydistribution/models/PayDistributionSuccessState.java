/*
 * Success marker under the load-state base; identity equality means only INSTANCE itself compares
 * equal to INSTANCE.
 */
package com.belsaro.ui.features.connection.paydistribution.models;

public final class PayDistributionSuccessState extends PayDistributionLoadStateBase {
    public static final PayDistributionSuccessState INSTANCE = new PayDistributionSuccessState();

    public PayDistributionSuccessState() { }
}
