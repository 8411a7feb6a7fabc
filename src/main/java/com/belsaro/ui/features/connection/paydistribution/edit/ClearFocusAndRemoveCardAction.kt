/*
 * Clears focus from the view, then marks the allocation whose account id equals the remove state's
 * text as removed, rebuilds the view model's items and submit state, and reports a card remove
 * action to the fragment.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.data.network.responses.*
import android.view.View

import com.belsaro.data.network.responses.SuggestedAllocationRemovalDetails

class ClearFocusAndRemoveCardAction(
    val fragment: PayDistributionEditFragment,
    val view: View
) : () -> Unit {

    override fun invoke() {
        view.clearFocus()
        val editFragment = fragment
        val viewModel = editFragment.viewModel
        // Stays -1 when no allocation matches; the list is then left alone, but the edit action is
        // still reported.
        var index = -1
        val context = editFragment.editState().removeState
        val id = context.text

        val list = viewModel.allocations
        val iterator = list.iterator()
        var i = 0
        while (iterator.hasNext()) {
            if (iterator.next().getAccountId() == id) {
                index = i
                break
            }
            ++i
        }

        if (index >= 0) {
            // Removing and re-adding at the same index swaps in the copy without changing the list
            // order.
            val currentItem = list.removeAt(index)
            val removalDetails = currentItem.getRemovalDetails()
            val newItem = currentItem.copy(
                removalDetails = SuggestedAllocationRemovalDetails.withRemoved(
                    removalDetails,
                    true
                )
            )
            list.add(index, newItem)
            viewModel.buildAllocationItems()
            viewModel.refreshSubmitState()
        }

        editFragment.onEditAction(PaymentMethodType.CARD, EditItemAction.REMOVE)
    }
}
