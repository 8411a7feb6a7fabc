/*
 * Writes an EntireAllocUiState into the views of PayDistributionEntireAllocFragment. The shared
 * title, progress, success and CTA texts are bound first. An editable state is then handed to the
 * fragment's showState. A read-only state instead fills the entire-paycheck box itself and wires
 * the confirm button. On both paths the fragment's allocation-opened tracking runs last.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.view.View
import com.belsaro.R
import com.belsaro.common.extensions.bindText
import com.belsaro.common.extensions.resolveText

internal class EntireAllocDefaultRenderer(
    private val fragment: PayDistributionEntireAllocFragment
) : Function1<EntireAllocUiState, Unit> {
    override fun invoke(uiState: EntireAllocUiState) {
        fragment.showEdit = uiState.canSettingsBeEdited
        fragment.binding.titleLabel.bindText(fragment.requireContext(), uiState.titleText)
        fragment.binding.progressTextView.setText(R.string.arg_dds_entire_allocation_default_progress)
        fragment.binding.successTitleTextView.setText(R.string.arg_dds_entire_allocation_default_success_title)

        // A null info text leaves the label's earlier text in place instead of clearing it; the
        // same holds for successInfoText below.
        uiState.infoText?.let {
            fragment.binding.infoLabel.bindText(fragment.requireContext(), it)
        }
        uiState.successInfoText?.let {
            fragment.binding.successInfoLabel.bindText(fragment.requireContext(), it)
        }
        fragment.binding.ctaButton.text = fragment.requireContext().resolveText(uiState.ctaButtonText)
        if (uiState.canSettingsBeEdited) {
            fragment.showState(uiState)
        } else {
            // This renderer only ever sets the box and its background to visible, never back to
            // hidden.
            fragment.binding.entirePaycheckBox.visibility = View.VISIBLE
            fragment.binding.entirePaycheckBoxBackground.visibility = View.VISIBLE
            fragment.binding.successButterTextView.text = uiState.entireAllocText
            fragment.binding.successInfoModeLabel.text = uiState.destinationText

            // A null destination number hides the label entirely rather than showing blank text,
            // so an earlier number does not linger.
            if (uiState.destinationNumber == null) {
                fragment.binding.dstNumLabel.visibility = View.GONE
            } else {
                fragment.binding.dstNumLabel.text = uiState.destinationNumber
                fragment.binding.dstNumLabel.visibility = View.VISIBLE
            }

            fragment.bindConfirmButton()
        }
        fragment.trackAllocationOpened()

    }
}
