package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils

class OnPrimaryClickReference(private val fragment: PayDistributionEditFragment) : (String) -> Unit {

    override fun invoke(id: String) {
        val viewModel = fragment.viewModel
        val nonFixedItems = viewModel.getNonFixedItems()
        // Find the primary bank item
        nonFixedItems.find { it.isPrimary }?.apply {
            isPrimary = false // deselect the current primary item
            value = "0" // reset the value to zero
        }
        // Find the bank item by the provided ID and set it as primary
        val bankItem = PayDistributionUtils.findBankItemById(id, nonFixedItems)
        bankItem.isPrimary = true
        viewModel.refreshSubmitState()
        viewModel.updateErrorMessage()
        fragment.performAction(PaymentMethodType.BANK_ACCOUNT, EditAction.MARK_PRIMARY)
    }
}
