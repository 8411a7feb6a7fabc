/*
 * Restores the card allocation whose id is held in the restore state, then logs a card restore
 * action.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.data.network.responses.*
import com.belsaro.data.network.responses.SuggestedAllocationRemovalDetails

class RestoreCardAction(
    private val fragment: PayDistributionEditFragment
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.payDistributionViewModel
        val id = fragment.editViewModel.restoreState.text
        // An unknown id skips the update, but the restore is still logged. Removing and re-adding
        // at the same index keeps the card's position while swapping in a copy marked as not
        // removed.
        val index = viewModel.allocations.indexOfFirst { it.id == id }
        if (index >= 0) {
            val record = viewModel.allocations.removeAt(index)
            val restoredDetails = SuggestedAllocationRemovalDetails.withRemoved(record.removal, false)
            viewModel.allocations.add(index, record.copy(removalDetails = restoredDetails))
            viewModel.updateMaxLimit()
            viewModel.refreshSubmitState()
        }
        fragment.trackItemAction(PaymentMethodType.CARD, EditItemAction.RESTORE)
    }
}
