/*
 * Handles a pick in the allocation type sheet in a fixed order: it logs an analytics event, closes
 * the sheet through the shared state, then passes the chosen type to the caller's callback.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.analytics.trackEvent
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.ui.features.connection.paydistribution.DistributionType

/** Tracks allocation type selection and notifies the caller. */
class AllocationTypeSelectedHandler(
    private val viewModel: DdsAllocationTypeState,
    private val onAllocationTypeSelected: (DistributionType) -> Unit,
) : (DistributionType) -> Unit {

    override fun invoke(type: DistributionType) {
        // Only AMOUNT is reported as "amount"; every other type is sent as "percent".
        val isAmount = type == DistributionType.AMOUNT
        viewModel.linkEventTracker.trackEvent(
            UserActionEvent.ALLOCATION_TYPE_SELECTED,
            mapOf("allocationType" to if (isAmount) "amount" else "percent"),
        )
        viewModel.dismissBottomSheet()
        onAllocationTypeSelected(type)
    }
}
