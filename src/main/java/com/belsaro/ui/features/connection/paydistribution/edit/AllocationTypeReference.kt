/*
 * Stores a newly chosen distribution mode in the view model and then reloads its data.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.features.connection.paydistribution.DistributionType
import com.belsaro.ui.features.connection.paydistribution.PDViewModel

internal class AllocationTypeReference(
    private val viewModel: PDViewModel,
) : (DistributionType) -> Unit {
    override fun invoke(newMode: DistributionType) {
        // The mode is written first, so the reload that follows already has the new mode in place.
        viewModel.splitModeLive.value = newMode
        viewModel.loadData()
    }
}
