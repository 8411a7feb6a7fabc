/*
 * Immutable, Serializable pair of an integer distance to the navigation bar and a float progress
 * value, with value-based equality and hashing.
 */
package com.belsaro.ui.features.connection.paydistribution.review;

import java.io.Serializable;

public final class PayDistributionEntireAllocProgress implements Serializable {

    public final int contentToNavBar;
    public final float progressValue;

    public PayDistributionEntireAllocProgress(int contentToNavBar, float progressValue) {
        this.contentToNavBar = contentToNavBar;
        this.progressValue = progressValue;
    }

    @Override
    public String toString() {
        return "PayDistributionEntireAllocProgress(contentToNavBar=" + contentToNavBar +
                ", progressValue=" + progressValue +
                ")";
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(contentToNavBar);
        result = result * 31 + Float.hashCode(progressValue);
        return result;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==, and
     * Float.hashCode follows the same bit rule, so equal objects hash equally.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PayDistributionEntireAllocProgress)) return false;
        PayDistributionEntireAllocProgress other = (PayDistributionEntireAllocProgress) o;

        if (contentToNavBar != other.contentToNavBar) return false;
        return Float.compare(progressValue, other.progressValue) == 0;
    }
}
