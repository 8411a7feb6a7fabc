/*
 * Zero-argument callback that always passes DistributionType.PERCENT to the wrapped onPercentClick
 * handler.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.features.connection.paydistribution.DistributionType

internal class PercentSelectLambda2(private val onPercentClick: (DistributionType) -> Unit) : () -> Unit {
    override fun invoke() = onPercentClick(DistributionType.PERCENT)
}
