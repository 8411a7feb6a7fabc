/*
 * Wraps a distribution-type callback as a plain click handler that selects DistributionType.AMOUNT
 * on each call.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.features.connection.paydistribution.DistributionType

class AmountSelectLambda(private val onTypeSelected: (DistributionType) -> Unit) : () -> Unit {
    override fun invoke() = onTypeSelected(DistributionType.AMOUNT)
}
