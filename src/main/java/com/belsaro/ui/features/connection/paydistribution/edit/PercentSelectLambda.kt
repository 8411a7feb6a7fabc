/*
 * Adapts a type-selection callback into a no-argument handler that always selects
 * DistributionType.PERCENT.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.features.connection.paydistribution.DistributionType

internal class PercentSelectLambda(private val onTypeSelected: (DistributionType) -> Unit) : () -> Unit {
    override fun invoke() = onTypeSelected(DistributionType.PERCENT)
}
