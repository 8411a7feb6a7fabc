/*
 * Abstract base for pay distribution states; the int constructor ignores its argument.
 */
package com.belsaro.ui.features.connection.paydistribution;

public abstract class PayDistributionState {
    public PayDistributionState() { }

    public PayDistributionState(int i) {
        this();
    }
}
