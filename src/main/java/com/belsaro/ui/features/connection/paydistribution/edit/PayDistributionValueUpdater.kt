/*
 * Applies a newly entered allocation value to one bank row and, in percent mode, spreads what is
 * left of 100 evenly over the rows after it. It writes into the view model's shared non-fixed
 * items, revalidates them, refreshes error state and the changed adapter rows, then redraws the
 * edited row.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PayDistributionValueUpdater(
    private val holder: PayDistributionViewHolder,
    private val bankId: String,
    private val bankItem: PayDistributionEditItem
) : (String) -> Unit {
    override fun invoke(newAmount: String) {
        // Assumes the holder's listener is the edit fragment; the cast throws otherwise.
        val fragment = holder.listener as PayDistributionEditFragment
        val viewModel = fragment.viewModel()

        val itemToUpdate =
            PayDistributionUtils.findBankItemById(bankId, viewModel.getNonFixedItems())

        val updatedIds: List<String>
        // Nothing is recomputed when the text equals the stored value, but error state and the row
        // details are still refreshed below.
        if (itemToUpdate.value != newAmount) {
            // Read before the new value is written, so it reflects the state before this edit.
            viewModel.submitEnabled.value = !viewModel.hasSuggestedChanges()
            itemToUpdate.value = newAmount
            itemToUpdate.validateAllocation(viewModel.isAmountMode())
            if (!viewModel.isAmountMode()) {
                val allItems = viewModel.getNonFixedItems()
                // If any row is locked, no other row is rewritten.
                updatedIds = if (allItems.any { !it.isEditable }) {
                    emptyList()
                } else {
                    var uneditedPercentages = BigDecimal.ZERO
                    var addToUndited = false
                    // Items up to and including the edited one keep their value; the ones after it share the rest
                    val nonEditableItems = allItems.filter { item ->
                        if (addToUndited) {
                            true
                        } else {
                            // The flag turns on at the edited row, so that row's own value is
                            // still summed and only the rows after it are kept; text that is not a
                            // number counts as zero.
                            addToUndited = item.allocation.id() == bankId
                            val itemPercent = item.value.toBigDecimalOrNull() ?: BigDecimal.ZERO
                            uneditedPercentages = uneditedPercentages.add(itemPercent)
                            false
                        }
                    }.toMutableList()

                    // The edited row is last, so there is nothing to spread.
                    if (nonEditableItems.isEmpty()) {
                        emptyList()
                    } else {
                        val changedIds = arrayListOf<String>()
                        val newPercentage = nonEditableItems.count().toBigDecimal()
                        // Example: first row edited to 50 with three rows after it gives 50 / 3
                        // rounded up to 17; those rows become 17, 17 and 16, reaching 100.
                        val percentageToSet = 100.toBigDecimal().subtract(uneditedPercentages).divide(
                            newPercentage,
                            0,
                            RoundingMode.CEILING
                        )

                        nonEditableItems.forEachIndexed { index, itemToClear ->
                            val percentageRemaining = 100.toBigDecimal().subtract(uneditedPercentages)
                            // The last item takes whatever is left once the even share no longer fits
                            val newValue = if (percentageRemaining < percentageToSet) {
                                if (index != nonEditableItems.lastIndex) BigDecimal.ZERO else percentageRemaining
                            } else {
                                percentageToSet
                            }
                            uneditedPercentages = uneditedPercentages.add(newValue)
                            val value = newValue.toString()
                            // Only rows whose text actually changes are recorded; these ids drive
                            // the revalidation and adapter refresh below.
                            if (itemToClear.value != value) {
                                itemToClear.value = value
                                changedIds.add(itemToClear.allocation.id())
                            }
                        }
                        changedIds
                    }
                }

                viewModel.getNonFixedItems().filter { item -> updatedIds.contains(item.allocation.id()) }.forEach {
                    it.validateAllocation(
                        viewModel.isAmountMode()
                    )
                }
            } else {
                updatedIds = emptyList()
            }
        } else {
            updatedIds = emptyList()
        }

        // updateErrorMessage runs only while a message is already shown.
        viewModel.updateNoInvalidRows()

        if (viewModel.errorMessage.value != null) {
            viewModel.updateErrorMessage()
        }

        val adapter = fragment.adapter
        if (adapter != null) {
            // Only redistributed bank rows are redrawn here; the edited row is refreshed through
            // its holder.
            adapter.items.withIndex()
                .filter { it.value is BankEntry && updatedIds.contains((it.value as BankEntry).value.allocation.id()) }
                .forEach {
                    adapter.notifyItemChanged(it.index)
                }
        }

        // Cancels an earlier delayed display, so only the latest edit can reveal the error.
        holder.pendingJob?.cancel()
        // A new error appears only after 1.5 seconds without another edit; once one is showing, or
        // when there is none, the row updates at once.
        if (!holder.showingError && bankItem.validationError != null) {
            holder.pendingJob = holder.lifecycleScope.launch {
                delay(1500L)
                holder.showingError = true
                holder.updateDetails(bankItem)
            }
        } else {
            holder.updateDetails(bankItem)
        }
    }
}
