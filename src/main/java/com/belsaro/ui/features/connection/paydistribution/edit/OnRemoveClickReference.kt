package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem
import java.math.BigDecimal

/**
 * A lambda class that handles the removal of a bank item from the pay distribution list.
 * This class updates the state of the bank item and refreshes the UI accordingly.
 * It also sets the entire label for the only remaining item based on the current mode.
 *
 * @param fragment The PayDistributionEditFragment instance that contains the suggested items and view model.
 */
class OnRemoveClickReference(private val fragment: PayDistributionEditFragment) : (String) -> Unit {

    /**
     * Removal only sets a flag, so the item stays in suggestedItems, and every pass over it must
     * skip removed entries.
     */
    override fun invoke(id: String) {
        val viewModel = fragment.viewModel
        val suggestedItems = viewModel.suggestedItems
        val isAmount: Boolean = viewModel.isAmountMode()
        val percentLabel: String? = viewModel.percentLabel
        // Update the bank item to be removed
        val item: PayDistributionEditItem = PayDistributionUtils.findBankItemById(id, suggestedItems)
        item.isRemoved = true
        // Convert the suggested items to a list and filter out removed items
        val list = mutableListOf<PayDistributionEditItem>()
        // The survivors keep their original order, so list[0] is the first remaining item.
        for (suggestedItem in suggestedItems) {
            if (!suggestedItem.isRemoved) {
                list.add(suggestedItem)
            }
        }
        // If there is only one item left, set the entire label based on the mode
        if (list.size == 1) {
            if (isAmount) {
                // If it's amount mode and this is the primary item, set the entire label
                if (list[0].isPrimary) {
                    list[0].entireLabel = percentLabel
                }
            } else if (BigDecimal(list[0].value).compareTo(BigDecimal.valueOf(100)) == 0) {
                // If it's percent mode and the first item's value is 100%, set the entire label
                list[0].entireLabel = percentLabel
            }
        }
        // These refreshes run after the flag and label changes so they see the updated rows. The
        // removal action is sent last.
        viewModel.refreshSubmitState()
        viewModel.updateErrorMessage()
        viewModel.updateNoInvalidRows()
        fragment.performAction(PaymentMethodType.BANK_ACCOUNT, EditAction.REMOVE)
    }
}
