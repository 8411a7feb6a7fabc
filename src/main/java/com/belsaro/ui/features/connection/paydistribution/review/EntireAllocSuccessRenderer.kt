/*
 * Fills PayDistributionEntireAllocFragment's views from a DetailsUiState using the cards progress
 * and success strings. Unlike EntireAllocDefaultRenderer it never offers editing. It turns
 * showEdit off, always shows the entire-paycheck box, binds the confirm button and finally records
 * the allocation-opened event.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.view.View
import com.belsaro.R
import com.belsaro.common.extensions.bindText
import com.belsaro.common.extensions.resolveText

internal class EntireAllocSuccessRenderer(
    private val fragment: PayDistributionEntireAllocFragment
) : Function1<DetailsUiState, Unit> {
    override fun invoke(uiState: DetailsUiState) {
        fragment.showEdit = false
        fragment.binding.titleLabel.bindText(fragment.requireContext(), uiState.titleText)

        fragment.binding.progressTextView.setText(R.string.arg_dds_entire_allocation_cards_progress)
        fragment.binding.successTitleTextView.setText(R.string.arg_dds_entire_allocation_cards_success_title)
        fragment.binding.infoLabel.bindText(fragment.requireContext(), uiState.infoText)
        fragment.binding.ctaButton.text = fragment.requireContext().resolveText(uiState.ctaButtonText)
        // The icon is switched to the card drawable, whereas EntireAllocDefaultRenderer leaves
        // iconView as it is.
        fragment.binding.iconView.setImageResource(R.drawable.arg_ic_card)
        fragment.binding.entirePaycheckBox.visibility = View.VISIBLE
        fragment.binding.entirePaycheckBoxBackground.visibility = View.VISIBLE
        fragment.binding.successButterTextView.text = uiState.entireAllocText
        fragment.binding.successInfoModeLabel.text = uiState.destinationText
        // With no destination number the label is hidden, so a number from an earlier render does
        // not stay on screen.
        if (uiState.destinationNumber != null) {
            fragment.binding.dstNumLabel.text = uiState.destinationNumber
            fragment.binding.dstNumLabel.visibility = View.VISIBLE
        } else {
            fragment.binding.dstNumLabel.visibility = View.GONE
        }
        fragment.bindConfirmButton()
        fragment.trackAllocationOpened()
    }
}
