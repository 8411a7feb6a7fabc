/*
 * Shows details for a partial failure. It copies the failure reason into the shared error report,
 * then fades to errorDetailsFragment using the report handler's fragment.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.ui.navigateFade

internal class ErrorDetailsClickAction(
    private val fragment: PayDistributionSuccessFragment,
    private val state: PayDistributionSuccessUiState,
) : () -> Unit {
    override fun invoke() {
        val reportHandler = fragment.reportHandler.value
        // Precondition: state.partialError must be set, because the !! throws on null.
        reportHandler.errorReport.details.value = state.partialError!!.failureReason
        reportHandler.fragment.findNavController().navigateFade(
            R.id.errorDetailsFragment,
            null,
        )
    }
}
