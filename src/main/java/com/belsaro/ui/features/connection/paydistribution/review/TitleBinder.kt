/*
 * Invoked with a TitleUiState, it writes titleText into the fragment's titleLabel through
 * bindText, using requireContext, which throws if the fragment is not attached.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.common.extensions.bindText

internal class TitleBinder(private val fragment: PayDistributionAllocationTypeSelectionFragment) :
    (TitleUiState) -> Unit {

    override fun invoke(uiState: TitleUiState) {
        fragment.binding.titleLabel.bindText(fragment.requireContext(), uiState.titleText)
    }
}
