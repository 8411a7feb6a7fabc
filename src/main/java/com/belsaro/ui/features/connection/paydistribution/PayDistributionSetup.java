/*
 * Field-less PayDistributionState subclass, used through its shared INSTANCE object.
 */
package com.belsaro.ui.features.connection.paydistribution;

public final class PayDistributionSetup extends PayDistributionState {
    public static final PayDistributionSetup INSTANCE = new PayDistributionSetup();

    public PayDistributionSetup() {
        super(0);
    }
}
