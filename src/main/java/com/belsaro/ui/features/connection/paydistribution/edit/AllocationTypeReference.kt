package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.features.connection.paydistribution.PDViewModel

internal class AllocationTypeReference(
    private val viewModel: PDViewModel,
) : (PDViewModel.SplitType) -> Unit {
    override fun invoke(newMode: PDViewModel.SplitType) {
        // The new split mode is stored before the data is reloaded.
        viewModel.splitModeLive.value = newMode
        viewModel.loadData()
    }
}
