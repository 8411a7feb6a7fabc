/*
 * Load-failure marker under the load-state base; equals is Object identity, so compare against
 * INSTANCE.
 */
package com.belsaro.ui.features.connection.paydistribution.models;

public final class PayDistributionErrorState extends PayDistributionLoadStateBase {
    public static final PayDistributionErrorState INSTANCE = new PayDistributionErrorState();

    public PayDistributionErrorState() {}
}
