/*
 * PayDistributionState subclass with no fields, used through its shared INSTANCE object.
 */
package com.belsaro.ui.features.connection.paydistribution;

public final class PayDistributionOverview extends PayDistributionState {
    public static final PayDistributionOverview INSTANCE = new PayDistributionOverview();

    public PayDistributionOverview() {
        super(0);
    }
}
