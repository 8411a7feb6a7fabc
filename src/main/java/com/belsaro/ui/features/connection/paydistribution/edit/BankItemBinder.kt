/*
 * Restores a removed bank allocation when its row is tapped, shifting values, primary flags and
 * labels among the view model's suggested items. The click handler changes those shared items in
 * place. It then asks the view model to recompute submit state, error message and invalid rows,
 * and logs a restore action.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.data.network.responses.*
import android.view.View
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem

class BankItemBinder(
    private val isRemovable: Boolean,
    private val bankItem: PayDistributionEditItem,
    private val viewHolder: PayDistributionViewHolder
) : (BelsaroTextView) -> Unit {
    override fun invoke(view: BelsaroTextView) {
        bindToggleView(view)
    }

    fun bindToggleView(view: BelsaroTextView) {
        // Disabled rows don't fire the click listener, so locked or non-removable rows can't be
        // restored here.
        view.isEnabled = isRemovable && !bankItem.allocation.removal.isLocked
        view.setOnClickListener { onBankItemClick(viewHolder, bankItem, it) }
    }

    companion object {
        fun onBankItemClick(viewHolder: PayDistributionViewHolder, bankItem: PayDistributionEditItem, view: View) {
            val fragment = viewHolder.listener as PayDistributionEditFragment
            val id = bankItem.allocation.id
            fragment.view?.hideKeyboard()

            val viewModel = fragment.payDistributionViewModel
            val isAmountMode = viewModel.isAmountMode()
            val allItems = viewModel.suggestedItems
            val maxLimit = viewModel.maxLimit

            // At the limit, the first visible non-fixed item makes room for the restored one
            var removedItem: PayDistributionEditItem? = null
            // For example, with maxLimit 3 and visible items A (fixed), B and C, tapping the
            // removed item D hides B, the first non-fixed visible one. If every visible item is
            // fixed, nothing is hidden.
            if (allItems.count { !it.isRemoved } >= maxLimit) {
                for (item in allItems) {
                    if (!item.isRemoved && !item.allocation.isFixed) {
                        removedItem = item
                        break
                    }
                }
                removedItem?.isRemoved = true
            }

            // These lists are built after the eviction, so the evicted item falls in removedItems.
            val visibleItems = ArrayList<PayDistributionEditItem>()
            for (item in allItems) {
                if (!item.isRemoved) {
                    visibleItems.add(item)
                }
            }
            val removedItems = ArrayList<PayDistributionEditItem>()
            for (item in allItems) {
                if (item.isRemoved) {
                    removedItems.add(item)
                }
            }

            val target = PayDistributionUtils.findBankItemById(id, removedItems)
            // The restored item takes over the evicted item's primary role, or else its value.
            // Without an eviction, it starts from its configured default value.
            if (removedItem != null) {
                if (removedItem.isPrimary) {
                    target.isPrimary = true
                } else {
                    target.value = removedItem.value
                }
            } else {
                target.value = target.allocation.settings.defaultValue
            }

            // In amount mode, a remainder item takes primary from every visible item. Otherwise it
            // drops primary whenever a visible item still holds it, which can undo the flag set
            // above.
            if (isAmountMode && target.allocation.settings.isRemainder) {
                for (item in visibleItems) {
                    item.isPrimary = false
                }
                target.isPrimary = true
            } else if (visibleItems.any { it.isPrimary }) {
                target.isPrimary = false
            }

            target.isRemoved = false
            target.isRestored = true
            target.entireLabel = null

            for (item in visibleItems) {
                item.entireLabel = null
            }

            viewModel.refreshSubmitState()
            viewModel.updateErrorMessage()
            viewModel.updateNoInvalidRows()
            fragment.trackItemAction(PaymentMethodType.BANK_ACCOUNT, EditItemAction.RESTORE)
        }
    }
}
