/*
 * Sets a text view to the currency symbol of a bank item whose split type is Amount.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.features.connection.paydistribution.models.Amount
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem

internal class BankSubtitleTextSetter(private val bankItem: PayDistributionEditItem) : (BelsaroTextView) -> Unit {
    override fun invoke(textView: BelsaroTextView) {
        // The cast throws for any split type other than Amount, so use this only for dollar-mode
        // items.
        textView.text = (bankItem.splitType as Amount).symbol
    }
}
