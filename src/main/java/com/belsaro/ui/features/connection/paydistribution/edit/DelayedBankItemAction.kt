package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem
import kotlinx.coroutines.delay

/**
 * A class representing the delayed action of updating bank item details.
 *
 * This class is responsible for updating the details of a bank item after a delay
 * of 300 milliseconds.
 *
 * @property viewHolder The [PayDistributionViewHolder] that contains the item to be updated.
 * @property bankItem The [PayDistributionEditItem] representing the bank item to be updated.
 */
class DelayedBankItemAction(
    private val viewHolder: PayDistributionViewHolder,
    private val bankItem: PayDistributionEditItem
) {
    /**
     * Waits 300 ms, then updates the view holder. delay is cancellable, so if the calling
     * coroutine is cancelled during the wait, updateDetails never runs.
     */
    suspend fun run() {
        delay(300)
        viewHolder.updateDetails(bankItem)
    }
}
