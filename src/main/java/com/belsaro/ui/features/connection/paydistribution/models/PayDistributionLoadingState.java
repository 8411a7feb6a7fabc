/*
 * Loading marker under the load-state base; equals is identity, so separately constructed
 * instances differ from INSTANCE.
 */
package com.belsaro.ui.features.connection.paydistribution.models;

public final class PayDistributionLoadingState extends PayDistributionLoadStateBase {
    public static final PayDistributionLoadingState INSTANCE = new PayDistributionLoadingState();

    public PayDistributionLoadingState() {
    }
}
