/*
 * Final class with no members; it cannot be subclassed.
 */
package com.belsaro.ui.features.connection.paydistribution.models;

public final class PayDistributionUtils {
}
